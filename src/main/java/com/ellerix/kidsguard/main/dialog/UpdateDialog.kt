/*
 * Shows an app update prompt and opens this app's Play Store listing when the user accepts. The
 * version and notes come from the constructor strings or from setVersionInfo. An is_must_update of
 * 1 hides cancel and keeps the dialog open after accepting. shows() limits other prompts to once
 * per TimeUtils.showData() value stored in AppConfigManager, while required prompts always show.
 */
package com.ellerix.kidsguard.main.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.UpdateInfoBean
import com.ellerix.kidsguard.main.databinding.DialogUpdateBinding
import com.ellerix.kidsguard.util.TimeUtils

/***
 * AppUpdateDialog
 */
class UpdateDialog(context: Context, val version:String, val content:String) : Dialog(context, R.style.dialogstyle) {

    private val mBinding:DialogUpdateBinding = DialogUpdateBinding.inflate(layoutInflater)
    private var updateInfo: UpdateInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // An empty version skips this and keeps what setVersionInfo stored; constructor strings
        // are always treated as optional (is_must_update 0).
        if(version.isNotEmpty()){
            updateInfo = UpdateInfoBean()
            updateInfo?.is_must_update = 0
            updateInfo?.version = version
            updateInfo?.update_info = content
            setVersionInfo(updateInfo!!)
        }
        initView()
    }

    fun setVersionInfo(updateInfo: UpdateInfoBean){
        this.updateInfo = updateInfo
        mBinding.tvVersion.text = "v${updateInfo.version}"
        // Only hides cancel; a later call with another value does not make it visible again.
        if(updateInfo.is_must_update == 1){
            mBinding.tvCancel.visibility = View.GONE
        }
        mBinding.tvContent.text = updateInfo.update_info
    }

    private fun initView(){
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.width = it.context.resources.getDimension(com.ellerix.kidsguard.base.R.dimen.dp_290).toInt()
        }
        // Lets long release notes scroll inside the text view.
        mBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvOk.setOnClickListener {
            goMarket()
            // Closes only for optional updates; with a required update or no info set, the dialog
            // stays up after opening the store.
            if(updateInfo?.is_must_update == 0){
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
    }

    fun shows(){
        val info = updateInfo
        // With updateInfo null, info?.is_must_update is null, so the once-per-value rule below
        // applies.
        if(info?.is_must_update == 1){
            AppConfigManager.instance.lastAppUpdateShowDate = TimeUtils.showData()
            super.show()
        }else{
            val lastShowDate = AppConfigManager.instance.lastAppUpdateShowDate
            val curDate = TimeUtils.showData()
            // Shows when nothing is stored or the stored value differs from the current one. The
            // current value is then saved, so a second call while TimeUtils.showData() returns the
            // same value shows nothing.
            if(lastShowDate.isNullOrEmpty() || lastShowDate != curDate){
                AppConfigManager.instance.lastAppUpdateShowDate = curDate
                super.show()
            }
        }

    }


    private fun goMarket(){
        try {
            val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricted to the Play Store package. If the intent cannot be started, the exception is only
            // logged.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
