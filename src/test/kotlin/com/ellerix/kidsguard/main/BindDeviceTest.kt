package com.ellerix.kidsguard.main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.testing.Host
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Binding a child device by scanning the code its kids app shows. */
@RunWith(RobolectricTestRunner::class)
class BindDeviceTest {
    private fun DeviceBindActivity.page(name: String): Fragment = supportFragmentManager.findFragmentByTag(name)!!

    private fun DeviceBindActivity.click(page: String, id: Int) {
        page(page).requireView().findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Opens the scan page and shows the camera a QR of this text, as the child's screen would. */
    private fun DeviceBindActivity.scan(code: String) {
        val camera = page("BindScanFragment").requireView().findViewById<android.view.ViewGroup>(R.id.fl_capture_content).getChildAt(0) as RemoteView
        val option = HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(0xFFFFFFFF.toInt()).create()
        camera.onFrame(ScanUtil.buildBitmap(code, HmsScan.QRCODE_SCAN_TYPE, 400, 400, option))
    }

    private fun openScanPage(): ActivityController<DeviceBindActivity> {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(DeviceBindActivity::class.java).setup()
        val page = controller.get()
        page.click("BindGuideFragment", R.id.btn_bind_next)
        val qr = page.page("BindDownloadQRFragment").requireView().findViewById<ImageView>(R.id.iv_qr).drawable
        assertNotNull((qr as BitmapDrawable).bitmap as Bitmap?)
        page.click("BindDownloadQRFragment", R.id.btn_bind_next)
        return controller
    }

    @Test
    fun scanTheChildsCodeBindsItsDevice() {
        Host.signedInWithProfile()
        val controller = openScanPage()
        controller.get().scan("K7Q2-93XD")
        Host.waitUntil("the result page") { controller.get().supportFragmentManager.findFragmentByTag("BindResultFragment") != null }
        assertEquals("CHILD-001", DeviceManager.getInstance().currentDevice!!.device_code)
        // the result keeps its status when the page is recreated
        val page = controller.recreate().get()
        val result = page.page("BindResultFragment").requireView()
        assertEquals("Device bound", result.findViewById<TextView>(R.id.tv_title).text)
        result.findViewById<View>(R.id.btn_to_home).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun unknownOrTakenCodesAreRefused_threeDevicesAreTheMost() {
        val server = Host.signedInWithProfile()
        server.register("dad@example.com", "secret12")
        server.bindDevice("dad@example.com", "CHILD-002")
        val page = openScanPage().get()
        page.scan("NOT-A-CODE")
        Host.waitUntil("the unknown code refused") { ShadowToast.getTextOfLatestToast() == "Invalid binding code" }
        // the camera scans on after a refused code
        page.scan("M4T8-21PA")
        Host.waitUntil("the bound device refused") { ShadowToast.getTextOfLatestToast() == "This device is already bound" }

        val three = (1..3).map { com.ellerix.kidsguard.data.bean.Device(1, "3.0.1", "C$it", it, "Phone", 9, "", "Kid", 1, 1) }
        DeviceManager.getInstance().updateDeviceInfo(three)
        shadowOf(Host.app()).clearNextStartedActivities()
        DeviceBindActivity.startBindWithCheckCount(page)
        assertEquals(page.getString(R.string.bind_max_dialog_title),
            (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())
        assertEquals(null, shadowOf(Host.app()).nextStartedActivity)
    }

    @Test
    fun cameraRefusedForGoodOffersTheAppSettings() {
        Host.signedInWithProfile()
        val page = Robolectric.buildActivity(DeviceBindActivity::class.java).setup().get()
        page.click("BindGuideFragment", R.id.btn_bind_next)
        page.click("BindDownloadQRFragment", R.id.btn_bind_next)
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0])
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(page.getString(R.string.device_bind_permission_neverask),
            dialog.findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())
        dialog.findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Host.nextStartedActivity().action)
    }
}
