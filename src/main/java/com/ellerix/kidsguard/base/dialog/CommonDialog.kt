/*
 * Shows a centred confirm/cancel dialog whose title and button texts are set through chainable
 * setters that return the same instance, so calls can be strung together before show(). The
 * content binding is inflated when the object is built, so the setters can change its views even
 * before onCreate. onCreate then attaches that view and sizes the window. Button taps go to the
 * single listener in onClickListener, which is read again on each tap, so callers can swap it at
 * any time.
 */
package com.ellerix.kidsguard.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.BaseMovementMethod
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.ellerix.kidsguard.base.R
import com.ellerix.kidsguard.base.databinding.DialogCommonBinding

class CommonDialog(context: Context) : Dialog(context, R.style.dialogstyle) {
    private val mBinding = DialogCommonBinding.inflate(layoutInflater)
    var onClickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Width comes from the dp_290 dimension, truncated to whole pixels, and the height
            // wraps the content.
            window.attributes.width = window.context.resources.getDimension(R.dimen.dp_290).toInt()
            window.setBackgroundDrawable(ContextCompat.getDrawable(window.context,R.drawable.shape_bg_rectangle_corner))
        }

        // Inside apply the listener is the receiver, so cancel() calls the listener's method, not
        // Dialog.cancel(). The dialog stays open unless the listener closes it, and with no
        // listener the tap does nothing.
        mBinding.tvDialogCommonCancel.setOnClickListener {
            onClickListener?.apply {
                cancel()
            }
        }
        // Confirm calls both ok overloads in turn, the no-argument one first. Both default to
        // empty, so a listener that overrides only one of them gets exactly one effective call.
        mBinding.tvDialogCommonConfirm.setOnClickListener {
            onClickListener?.ok()
            onClickListener?.ok(this@CommonDialog)
        }
    }

    /**
     * Returns this for chaining; passing null makes both buttons do nothing.
     */
    fun setOnclickListener(onClickListener: OnClickListener?): CommonDialog {
        this.onClickListener = onClickListener
        return this
    }

    fun setCancelGone(): CommonDialog {
        mBinding.tvDialogCommonCancel.visibility = View.GONE
        return this
    }

    fun setTitleMaxHeight(maxHeight: Int) {
        mBinding.svDialogCommonTitle.setMaxHeight(maxHeight)
    }

    fun setTvTitle(title: String): CommonDialog {
        mBinding.tvDialogCommonTitle.text = title
        return this
    }
    fun setTvTitleMovementMethod(): CommonDialog {
        mBinding.tvDialogCommonTitle.movementMethod = BaseMovementMethod()
        return this
    }

    fun setTvTitle(title: SpannableString): CommonDialog {
        mBinding.tvDialogCommonTitle.text = title
        return this
    }


    fun setTvTitle(titleRes: Int): CommonDialog {
        mBinding.tvDialogCommonTitle.setText(titleRes)
        return this
    }

    fun setTvTitleGravity(gravity: Int):CommonDialog {
        mBinding.tvDialogCommonTitle.gravity = gravity
        return this
    }

    /**
     * The movement method is set before the text; a link-handling method is what lets clickable
     * spans in the title respond to taps.
     */
    fun setTvTitle(title: CharSequence, movementMethod: MovementMethod): CommonDialog {
        mBinding.tvDialogCommonTitle.movementMethod = movementMethod
        mBinding.tvDialogCommonTitle.text = title
        return this
    }

    fun setTvOk(ok: String): CommonDialog {
        mBinding.tvDialogCommonConfirm.text = ok
        return this
    }
    fun setTvOkBg(resId: Int): CommonDialog {
        mBinding.tvDialogCommonConfirm.setBackgroundResource(resId)
        return this
    }

    fun setTvOk(ok: Int): CommonDialog {
        mBinding.tvDialogCommonConfirm.setText(ok)
        return this
    }

    fun setTvCancel(cancel: Int): CommonDialog {
        mBinding.tvDialogCommonCancel.setText(cancel)
        return this
    }
    fun setTvCancel(cancel: String): CommonDialog {
        mBinding.tvDialogCommonCancel.text = cancel
        return this
    }
    fun setCloseVisible(visibility: Int): CommonDialog {
        return this
    }

    /**
     * cancel() must be implemented. ok(), close() and ok(dialog) have empty defaults.
     */
    interface OnClickListener {
        fun cancel()
        fun close(){

        }
        fun ok(){

        }
        fun ok(dialog: CommonDialog){

        }

    }
}
