/*
 * Runs the device binding flow as a stack of page fragments layered into one container: guide,
 * download-QR, scan, and a success or failure result. Each page is added once, under a tag and
 * back stack name equal to its class simple name, so the pop methods can return to a named page.
 * The scan page is reached through toScanPageWithPermissionCheck. That call comes back into the
 * permission-annotated methods here, and permission results are forwarded back to it. The
 * companion entry point starts this activity only while the known device list has at most two
 * entries.
 */
package com.ellerix.kidsguard.main.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.databinding.ActivityDeviceBindBinding
import com.ellerix.kidsguard.main.fragment.bind.BackStackCallback
import com.ellerix.kidsguard.main.fragment.bind.BindDownloadQRFragment
import com.ellerix.kidsguard.main.fragment.bind.BindGuideFragment
import com.ellerix.kidsguard.main.fragment.bind.BindResultFragment
import com.ellerix.kidsguard.main.fragment.bind.BindScanFragment
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
@Route(path = RoutePath.Module_Main.DEVICE_BIND)
class DeviceBindActivity : BaseMVVMActivity() {

    override fun setRootLayout(): View {
        // mBinding is assigned only here, so it must not be read before the base class has called
        // setRootLayout.
        mBinding = ActivityDeviceBindBinding.inflate(layoutInflater)
        return mBinding.root
    }

    lateinit var mBinding: ActivityDeviceBindBinding

    /**
     * Lazy single instances mean each page fragment object is created once and reused, which is
     * what lets the isAdded check in addToBackStack ignore repeated pushes of the same page.
     */
    private val bindGuideFragment by lazy { BindGuideFragment() }
    private val bindDownloadQRFragment by lazy { BindDownloadQRFragment() }
    private val bindScanFragment by lazy { BindScanFragment() }
    private val bindSuccessFragment by lazy { BindResultFragment.getSuccessInstance() }
    private val bindFailedFragment by lazy { BindResultFragment.getFailedInstance() }

    /**
     * This activity has no ViewModel of its own.
     */
    override fun initViewModel(): ViewModel? {
        return null;
    }

    override fun initView() {
        startGuide()
        // Pages are added rather than replaced, so a page uncovered by a pop stays resumed and
        // gets no lifecycle resume; this listener gives the topmost fragment a manual callback
        // instead. It runs on every back stack change, pushes included.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.fragments.lastOrNull()
            if (fragment != null && fragment is BackStackCallback) {
                fragment.onFragmentResume()
            }
        }
    }

    private fun startGuide() {
        addToBackStack(bindGuideFragment)
    }

    /**
     * 返回到引导页面
     */
    fun popToGuide() {
        // Flag 0 pops every entry above the named one but keeps that entry, leaving the guide on
        // top; the name matches the one addToBackStack recorded.
        supportFragmentManager.popBackStack(bindGuideFragment::class.simpleName, 0)
    }

    /**
     * 返回到下载Qr页面
     */
    fun popToDownLoadQR() {
        supportFragmentManager.popBackStack(bindDownloadQRFragment::class.simpleName, 0)
    }

    /**
     * 进入下载Qr页面
     */
    fun startDownloadQR() {
        addToBackStack(bindDownloadQRFragment)
    }

    /**
     * The success and failure pages are both BindResultFragment, so they share one tag and one
     * back stack name, and a pop by that name cannot tell them apart.
     */
    fun bindSuccess() {
        addToBackStack(bindSuccessFragment)
    }

    fun bindFailed() {
        addToBackStack(bindFailedFragment)
    }

    fun startScan() {
        addToBackStack(bindScanFragment)
    }

    override fun onBackPressed() {
        // With only one added fragment, the activity finishes. Otherwise super pops the top back
        // stack transaction and reveals the page below.
        if (supportFragmentManager.fragments.size == 1) {
            finish()
        }
        super.onBackPressed()

    }

    private fun addToBackStack(fragment: Fragment) {
        // A page that is already added is silently skipped, so calling a start method for the page
        // on screen does nothing; moving back to an earlier page needs the pop methods.
        // commitAllowingStateLoss lets this run after state is saved, at the risk of the
        // transaction not being restored.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_in_close, R.anim.fragment_out_close)
                .add(R.id.fragment_container_view, fragment, fragment::class.simpleName)
                .addToBackStack(fragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }


    /**
     * This is the target behind the permission check, reached through
     * toScanPageWithPermissionCheck once camera and storage access are both granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun toScanPage() {
        startScan()

    }

    companion object {

        fun startBindWithCheckCount(context: Context) {
            val list = DeviceManager.getInstance().getDeviceList()
            // A null list or up to two devices opens the bind screen; with three or more a dialog
            // is shown instead, and both of its buttons only dismiss it.
            if (list == null || list.size <= 2) {
                context.startActivity(Intent(context, DeviceBindActivity::class.java))
            } else {
                val dialog = CommonDialog(context)
                dialog
                    .setOnclickListener(object : CommonDialog.OnClickListener {
                        override fun ok() {
                            dialog.dismiss()
                        }

                        override fun cancel() {
                            dialog.dismiss()
                        }

                    })
                    .setTvCancel(R.string.cancel)
                    .setTvOk(R.string.ok)
                    .setTvTitle(R.string.bind_max_dialog_title)
                dialog.show()
            }
        }
    }

    @OnShowRationale(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * OK dismisses the dialog and has the request re-ask the system. Cancel calls request.cancel,
     * which routes to onPermissionDenied and its toast.
     */
    fun showRationale(request: PermissionRequest) {
        val dialog = CommonDialog(this)
        dialog.setTvTitle(R.string.device_bind_permission_title)
        dialog.setTvOk(R.string.ok)
        dialog.setTvCancel(R.string.cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                request.proceed()
            }

            override fun cancel() {
                request.cancel()
            }

        })
        dialog.show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        toast(R.string.device_bind_permission_denied)
    }

    @OnNeverAskAgain(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Shown once the system will no longer prompt. The only remaining way to grant access is the
     * app details settings screen, which OK opens for this package.
     */
    fun onPermissionNeverAskAgain() {
        val dialog = CommonDialog(this)
        dialog.setTvTitle(R.string.device_bind_permission_neverask)
        dialog.setTvOk(R.string.to_setting)
        dialog.setTvCancel(R.string.cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                val localIntent = Intent()
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                localIntent.data = Uri.fromParts("package", packageName, null)
                startActivity(localIntent)
            }

            override fun cancel() {
                dialog.dismiss()

            }

        })
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument overload resolves to the dispatcher extension, not to this method, so
        // results reach the scan permission handling without recursion.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Confirming finishes the whole activity and leaves the binding flow at whatever page it had
     * reached.
     */
    fun  showSkipDialog(){
        val dialog = CommonDialog(this)
        dialog.setTvTitle(R.string.device_bind_skip_dialog_title)
        dialog.setTvOk(R.string.ok)
        dialog.setTvCancel(R.string.cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                finish()
            }

            override fun cancel() {
                dialog.dismiss()

            }

        })
        dialog.show()
    }
}
