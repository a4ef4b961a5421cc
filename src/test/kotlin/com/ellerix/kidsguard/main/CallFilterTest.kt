package com.ellerix.kidsguard.main

import android.view.View
import android.widget.CompoundButton
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.main.FilterTesting.api
import com.ellerix.kidsguard.main.FilterTesting.deviceId
import com.ellerix.kidsguard.main.FilterTesting.dialogTitle
import com.ellerix.kidsguard.main.FilterTesting.numbers
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.activity.PhoneMainActivity
import com.ellerix.kidsguard.main.data.GlobalLiveData
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The call filter: its switch (with a plan only) and deleting allowed numbers. */
@RunWith(RobolectricTestRunner::class)
class CallFilterTest {
    private fun status() = runBlocking { api.getPhoneStatus(deviceId()) }.data!!.status

    /** Flips the switch as a finger would (the page only acts on a pressed switch). */
    private fun press(switch: CompoundButton) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
    }

    @Test
    fun fromTheToolGridSwitchOnAndDeleteTheSelectedNumbers() {
        val server = Host.withDevices("CHILD-001")
        server.subscribe("mum@example.com", 30 * 86400L, true)
        MainViewModel.refreshUser(runBlocking { api.refreshLoginInfo() }.data!!.user_info!!)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = home.findViewById<GridView>(R.id.gv_home_page_tools)
        grid.adapter.getView(6, null, grid).performClick()   // Call Filter
        val intent = Host.nextStartedActivity()
        assertEquals(PhoneMainActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(PhoneMainActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        Host.waitUntil("the empty list") { page.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        // an empty list asks first
        press(page.findViewById(R.id.switch_state))
        assertEquals(page.getString(R.string.parent_sure_open_filter), dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("the filter on") { status() == 1 }
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("family_phone_state") }

        runBlocking { api.addNumber(deviceId(), """[{"name":"Mum","number":"555 0100"},{"name":"Dad","number":"555 0101"}]""") }
        GlobalLiveData.refreshPhoneList.postValue(true)
        Host.waitUntil("two rows") { list.adapter!!.itemCount == 2 && list.childCount == 2 }

        page.findViewById<View>(R.id.iv_Right).performClick()   // select mode
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_control).visibility)
        page.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(page.getString(R.string.parent_select_at_least_one), dialogTitle())
        ShadowDialog.getLatestDialog().dismiss()

        page.findViewById<View>(R.id.cb_all).performClick()
        page.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(page.getString(R.string.parent_sure_delete_white_number), dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("both deleted") { numbers().isEmpty() }
        Host.waitUntil("the empty list") { page.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_control).visibility)
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("family_phone") }
    }

    @Test
    fun withoutAPlanTheSwitchGoesBackAndThePlanIsOffered() {
        Host.withDevices("CHILD-001")
        val page = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()
        val switch = page.findViewById<CompoundButton>(R.id.switch_state)
        Host.waitUntil("the list") { page.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        press(switch)
        assertFalse(switch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
        assertEquals(0, status())
    }
}
