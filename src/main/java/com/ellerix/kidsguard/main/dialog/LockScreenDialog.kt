/*
 * Shows a non-cancelable, centered dialog around a LockScreenWheelView for picking an hour and
 * minute. It reports user actions through three optional callbacks. The wheel's selection drives
 * onSelectTime, and its error signal enables or disables confirm. Because the binding is inflated
 * at construction, setTime and showTrialTips work before the dialog is shown.
 */
package com.ellerix.kidsguard.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.databinding.DialogLockScreenPopupwindowBinding
import com.ellerix.kidsguard.main.view.LockScreenWheelView

class LockScreenDialog(context: Context) : Dialog(context, R.style.dialogstyle) {

    private val mBinding:DialogLockScreenPopupwindowBinding = DialogLockScreenPopupwindowBinding.inflate(layoutInflater)

    /**
     * Receives the wheel's hour and min when confirm is tapped; the dialog stays open, so
     * dismissing it is left to the caller.
     */
    var onConfirm:((Int,Int)->Unit)? = null
    var onCancel:(()->Unit)? = null
    var onSelectTime:((Int,Int)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView(){
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Width is the screen width minus dp_40 on each call, e.g. a 1080 px screen with dp_40
            // resolving to 120 px gives a 960 px dialog.
            it.attributes.width = it.context.resources.displayMetrics.widthPixels -
                    it.context.resources.getDimension(R.dimen.dp_40).toInt()
            it.setBackgroundDrawableResource(R.color.tran)
        }

        mBinding.tvViewLockScreenCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }

        mBinding.tvViewLockScreenConfirm.setOnClickListener {
            onConfirm?.invoke(mBinding.stwvLockScreen.hour,mBinding.stwvLockScreen.min)
        }

        mBinding.stwvLockScreen.setOnTimeSelect(object : LockScreenWheelView.SelectListener{
            override fun onTimeSelect(s: String?) {
                Log.i("TAG", "onTimeSelect: $s")
                // The wheel's string is only logged; the callback reads hour and min back from the
                // wheel instead.
                onSelectTime?.invoke(mBinding.stwvLockScreen.hour,mBinding.stwvLockScreen.min)
            }

            override fun isErrorTime(isError: Boolean) {
                // While the wheel reports an invalid time, confirm is disabled and dimmed to 60%
                // opacity so it cannot send that time to onConfirm.
                if(isError){
                    mBinding.tvViewLockScreenConfirm.isEnabled = false
                    mBinding.tvViewLockScreenConfirm.alpha = 0.6f
                }else{
                    mBinding.tvViewLockScreenConfirm.isEnabled = true
                    mBinding.tvViewLockScreenConfirm.alpha = 1f
                }
            }
        })
    }

    fun showTrialTips(isShow:Boolean){
        if(isShow){
            mBinding.tvTrialTips.visibility = View.VISIBLE
        }else{
            mBinding.tvTrialTips.visibility = View.GONE
        }
    }

    fun setTime(hour:Int,minute:Int){
        mBinding.stwvLockScreen.setTime(hour,minute)
    }
}
