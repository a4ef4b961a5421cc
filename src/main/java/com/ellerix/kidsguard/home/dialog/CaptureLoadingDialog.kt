/*
 * Shows a centred, wrap-content loading dialog that the user cannot close by tapping outside or
 * pressing back, so only code can dismiss it. It plays the frame animation set as the background
 * of iv_loading while the dialog is shown. The animation starts on show and stops on cancel or
 * dismiss.
 */
package com.ellerix.kidsguard.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.ellerix.kidsguard.home.R

class CaptureLoadingDialog(context: Context) : Dialog(context, R.style.dialogstyle) {
    private var animationDrawable: AnimationDrawable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_capture_loading)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.setGravity(Gravity.CENTER)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes

        val loadingView = findViewById<ImageView>(R.id.iv_loading)

        val loadingBG = loadingView.background
        // The animation is kept only when the background really is an AnimationDrawable; otherwise
        // show, cancel and dismiss just behave as a plain Dialog.
        if (loadingBG is AnimationDrawable) {
            animationDrawable = loadingBG
        }

    }

    override fun show() {
        super.show()
        // super.show() runs first because Dialog.show() calls onCreate on the first show, and
        // onCreate is where animationDrawable gets set; calling start before it would do nothing
        // on the first show.
        animationDrawable?.start()
    }

    override fun cancel() {
        super.cancel()
        animationDrawable?.stop()
    }

    override fun dismiss() {
        super.dismiss()
        animationDrawable?.stop()
    }
}
