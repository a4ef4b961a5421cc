/*
 * Builds a full-width loading dialog with a transparent background, setting up its window and
 * content in the constructor. Each call to show() restarts the linear rotation on the loading_view
 * image.
 */
package com.ellerix.kidsguard.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.ellerix.kidsguard.base.R

class LoadingDialog(context: Context) : Dialog(context)  {
    // 获得自定义的动画
    val rotateAnimation: Animation by lazy {
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading)
        animation
        }
    init {
        val window = window
        if (window != null) {
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The content is set at construction, so findViewById in show() can already find
        // loading_view.
        setContentView(R.layout.dialog_loading)
        // 动画插值器，这个效果是常速
        rotateAnimation.interpolator = LinearInterpolator()
    }

    /**
     * Despite the name, this only stops outside touches from cancelling the dialog; the back key
     * still cancels it unless setCancelable(false) is also called.
     */
    fun setCanCancel(): LoadingDialog {
        setCanceledOnTouchOutside(false)
        return this
    }

    override fun show() {
        // 启动动画
        val loadingImage = findViewById<ImageView>(R.id.loading_view)
        loadingImage.startAnimation(rotateAnimation)
        super.show()
    }
}
