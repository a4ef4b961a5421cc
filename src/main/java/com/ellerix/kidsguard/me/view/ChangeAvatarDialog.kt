/*
 * A dialog pinned to the bottom of the screen that offers camera, album or cancel for changing the
 * avatar. On construction it inflates its binding, sets it as content, stretches the window to
 * full width at the bottom, and routes all three buttons to onClick. The camera and album choices
 * are forwarded to listener, which can be set directly or through setOnClickListener.
 */
package com.ellerix.kidsguard.me.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.databinding.DialogChangeAvatarBinding

/**
 * 更改头像
 */
class ChangeAvatarDialog(val mContext: Context) :
    Dialog(mContext, R.style.dialogstyle),
    View.OnClickListener {
    /**
     * The binding is inflated with the dialog's own context as the object is built, so the buttons
     * exist before init wires them.
     */
    private val mBinding = DialogChangeAvatarBinding.inflate(LayoutInflater.from(context))
    var listener: com.ellerix.kidsguard.me.view.OnClickListener? = null

    init {
        setContentView(mBinding.root)
        //可以点取消
        setCancelable(true)
        //点击外部区域关闭dialog
        setCanceledOnTouchOutside(true)
        //底部显示
        val window = window!!
        // The attributes are edited here and reassigned below, which is what applies the new size
        // and gravity to the window.
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM//显示的位置
        window.attributes = wl

        //退出
        mBinding.btnCancel.setOnClickListener(this)
        //拍照
        mBinding.btnCamera.setOnClickListener(this)
        //相册
        mBinding.btnAblum.setOnClickListener(this)
    }
    /**
     * This has the same effect as assigning the public listener property.
     */
    fun setOnClickListener(listener: com.ellerix.kidsguard.me.view.OnClickListener) {
        this.listener = listener
    }


    /**
     * Every button cancels the dialog first. The camera and album callbacks then run only when a
     * listener is set; with none, the tap just closes the dialog.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.btn_cancel) {
            cancel()
        } else if (i == R.id.btn_camera) {
            cancel()
            if (listener != null) {
                listener!!.onCamera()
            }
        } else if (i == R.id.btn_ablum) {
            cancel()
            if (listener != null) {
                listener!!.onAblum()
            }
        }
    }
}
