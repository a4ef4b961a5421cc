/*
 * Shows the About screen with the installed version, a tappable contact line and release notes,
 * and lets the user check for an update. On start, initView wires the views and calls
 * getNewVersion, which loads the about info into updateInfo. The update button calls checkUpdate
 * only after that info has arrived, so a pending or failed request makes the tap do nothing.
 * checkUpdate either passes the new version to an UpdateService found through ARouter or shows the
 * shared "no new version" toast, which onDestroy cancels.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.router.UpdateService
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.AboutAppUpdateInfo
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.databinding.ActivityAboutBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.RomUtils
import kotlinx.coroutines.launch

@Route(path = RoutePath.Module_Me.ABOUT_PAGE)
class AboutActivity : BaseMVVMActivity(), View.OnClickListener {
    /**
     * Set only by a successful getNewVersion call, and used by onClick as the gate for
     * checkUpdate.
     */
    var updateInfo: AboutAppUpdateInfo? = null
    lateinit var mBinding: ActivityAboutBinding

    /**
     * A single lazy instance is reused by every checkUpdate outcome, so onDestroy can cancel
     * whichever one is showing.
     */
    val toast by lazy {
        Toast.makeText(this, R.string.no_new_version_to_update, Toast.LENGTH_LONG)
    }

    override fun setRootLayout(): View {
        mBinding = ActivityAboutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        mBinding.toolbar.setLeftOnclick {
            finish()
        }
        mBinding.btnUpdate.setOnClickListener(this)
        mBinding.tvContactUs.text = getContactUsText()
        mBinding.tvCopyright.text = String.format("@ 2022 KidsApp.example All rights reserved")
        // Without LinkMovementMethod the ClickableSpan from getContactUsText would not receive
        // taps.
        mBinding.tvContactUs.movementMethod = LinkMovementMethod.getInstance()
        if (!"releaseMutil".contains("release")) {
            mBinding.tvAppVer.text =
                "releaseMutil v" + getVersion()
        } else {
            mBinding.tvAppVer.text = "v" + getVersion()
        }
        getNewVersion()
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. An empty
     * what_is_new leaves tvUpdate with its layout text.
     */
    fun getNewVersion() {
        lifecycleScope.launch {
            Api.with(MeApi::class.java).getAbout()
                .success {
                    updateInfo = it
                    if (updateInfo!!.what_is_new.isNotEmpty())
                        mBinding.tvUpdate.text = "What's New:\n" + updateInfo!!.what_is_new
                }.error { code, msg ->
                    toast(msg)
                }
        }
    }

    /**
     * The dialog appears only when need_update is 1, RomUtils.greaterThanOrEqual accepts the
     * server version against the installed versionName, and the two strings differ. For example,
     * server "1.2.0" with installed "1.2.0" always ends in the toast. Every other result,
     * including a request error, shows the same toast.
     */
    fun checkUpdate() {
        lifecycleScope.launch {
            Api.with(MeApi::class.java).updateInfo("2", "2")
                .success {
                    val pkName: String = packageName
                    val versionName: String = packageManager.getPackageInfo(pkName, 0).versionName
                    if (it.need_update == 1) {
                        if(RomUtils.greaterThanOrEqual(it.version,versionName) && versionName != it.version){
                            val impl = ARouter.getInstance().navigation(UpdateService::class.java)
                            impl.showUpdate(this@AboutActivity, it.version, it.update_info)
                        }else {
                            toast.show()
                        }
                    } else {
                        toast.show()
                    }
                }.error { code, msg ->
                    toast.show()
                }
        }
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * Formats the support address into the string resource and finds where it lands, so the span
     * covers the address in any translation.
     */
    private fun getContactUsText(): CharSequence {
        val contactText = String.format(getString(R.string.about_contact_us_title), "support@kidsapp.example")
        val spStr = SpannableString(contactText)
        val result = Regex("support@kidsapp.example").find(contactText)?.range
        // Fallback span bounds when the address isn't found in the text
        val emailStart = result?.first ?: 17
        // One is added because IntRange.last is inclusive, while the end index of setSpan is
        // exclusive.
        val emailEnd = (result?.last ?: 30) + 1
        spStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is set after super so it replaces the default link colour.
                ds.color = resources.getColor(R.color.colorPrimary)
            }

            // A tap opens the contact web page with ACTION_VIEW, not an email app.
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://kidsapp.example/contact-us/")
                startActivity(intent)
            }
        }, emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spStr
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_update -> {
               if(null != updateInfo) {
                   checkUpdate()
               }
            }
        }
    }

    /**
     * Returns null instead of throwing if the package lookup fails.
     */
    fun getVersion(): String? {
        val pkName = applicationContext.packageName
        var versionName: String? = null
        try {
            versionName = applicationContext.packageManager.getPackageInfo(pkName, 0).versionName
        } catch (e: Exception) {
            versionName = null
        }
        return versionName
    }


    private fun jumpToSendEmail(email: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.account_contact_email_title))
                putExtra(Intent.EXTRA_TEXT, getString(R.string.account_contact_email_title))
            }
            startActivity(intent)
        } catch (e: Exception) {
            if (e is ActivityNotFoundException)
                Toast.makeText(this, R.string.email_app_not_install, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The toast is cancelled before super so a queued toast does not stay on screen after the
     * activity is gone.
     */
    override fun onDestroy() {
        toast.cancel()
        super.onDestroy()
    }
}
