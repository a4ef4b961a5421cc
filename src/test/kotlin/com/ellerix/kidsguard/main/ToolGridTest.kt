package com.ellerix.kidsguard.main

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.dialog.LockScreenDialog
import com.ellerix.kidsguard.main.viewmodel.HomePageViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tool grid, its device checks and the lock screen tool. */
@RunWith(RobolectricTestRunner::class)
class ToolGridTest {
    private fun tool(page: MainActivity, position: Int): View {
        val grid = page.findViewById<GridView>(R.id.gv_home_page_tools)
        return grid.adapter.getView(position, null, grid)
    }

    @Test
    fun lockScreenOnceADayWithoutAPlan() {
        val server = Host.withDevices("CHILD-001")
        val deviceId = DeviceManager.getInstance().currentDevice!!.device_id
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = ViewModelProvider(page)[HomePageViewModel::class.java]
        Host.waitUntil("the lock state") { home.mLockScreenLiveData.value != null }
        assertEquals("Lock Screen", tool(page, 1).findViewById<TextView>(R.id.tv_item_tool_name).text)

        tool(page, 1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as LockScreenDialog
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_trial_tips).visibility)
        dialog.findViewById<View>(R.id.tv_view_lock_screen_confirm).performClick()
        Host.waitUntil("the lock") { server.screenLocked(deviceId) && !dialog.isShowing }
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("screen_lock") }
        // the label follows the lock read back after the dialog closes
        Host.waitUntil("the tool locked") { tool(page, 1).findViewById<TextView>(R.id.tv_item_tool_name).text == "Unlock Screen" }

        tool(page, 1).performClick()
        Host.waitUntil("the unlock") { !server.screenLocked(deviceId) }
        Host.waitUntil("the tool back") { tool(page, 1).findViewById<TextView>(R.id.tv_item_tool_name).text == "Lock Screen" }
        // the day's try is used: the plan's dialog instead
        tool(page, 1).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
    }

    @Test
    fun toolsNeedABoundDeviceDoneSyncing() {
        Host.signedInWithProfile()
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var ran = false
        assertFalse(page.checkToolCanRun { ran = true })
        assertEquals(page.getString(R.string.bind_device_dialog_title),
            (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())

        val syncing = Device(1, "3.0.1", "CHILD-001", 1, "Pixel 7", 9, "", "Lily", 2, Device.STATUS_SYNCING)
        DeviceManager.getInstance().updateDeviceInfo(listOf(syncing))
        assertFalse(page.checkToolCanRun { ran = true })
        assertEquals(page.getString(R.string.device_bind_syncing_dialog_title),
            (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())

        DeviceManager.getInstance().updateDeviceInfo(listOf(syncing.copy(status = 1)))
        assertTrue(page.checkToolCanRun { ran = true })
        assertTrue(ran)
    }
}
