package com.ellerix.kidsguard.main

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.ellerix.kidsguard.main.FilterTesting.api
import com.ellerix.kidsguard.main.FilterTesting.deviceId
import com.ellerix.kidsguard.main.FilterTesting.dialogTitle
import com.ellerix.kidsguard.main.FilterTesting.numbers
import com.ellerix.kidsguard.main.activity.PhoneEditActivity
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Adding and editing one allowed number. */
@RunWith(RobolectricTestRunner::class)
class PhoneEditTest {

    @Test
    fun anEmptyNameIsAskedForThenTheNumberIsAdded() {
        val server = Host.withDevices("CHILD-001")
        Host.liveLink("CHILD-001")
        val page = Robolectric.buildActivity(PhoneEditActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_number).setText("555 0100")
        page.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(page.getString(R.string.parent_please_enter_name), dialogTitle())
        ShadowDialog.getLatestDialog().dismiss()

        page.findViewById<EditText>(R.id.et_name).setText("Mum")
        page.findViewById<View>(R.id.tv_ok).performClick()
        Host.waitUntil("the page closed") { page.isFinishing }
        assertEquals(listOf("Mum" to "555 0100"), numbers().map { it.name to it.number })
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("family_phone") }
    }

    @Test
    fun anEditSendsTheNameAndTheNumberInTheirOwnFields() {
        Host.withDevices("CHILD-001")
        runBlocking { api.addNumber(deviceId(), """[{"name":"Mum","number":"555 0100"}]""") }
        PhoneEditActivity.start(Host.app(), deviceId(), numbers().single())
        val page = Robolectric.buildActivity(PhoneEditActivity::class.java, Host.nextStartedActivity()).setup().get()
        assertEquals("Mum", page.findViewById<EditText>(R.id.et_name).text.toString())
        page.findViewById<EditText>(R.id.et_name).setText("Mother")
        page.findViewById<EditText>(R.id.et_number).setText("555 0199")

        // leaving with changes asks first
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(page.getString(R.string.parent_sure_leave_without_save), dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_common_cancel).performClick()
        assertFalse(page.isFinishing)

        page.findViewById<View>(R.id.tv_ok).performClick()
        Host.waitUntil("the page closed") { page.isFinishing }
        assertEquals(listOf("Mother" to "555 0199"), numbers().map { it.name to it.number })
    }
}
