package com.ellerix.kidsguard.main

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.main.FilterTesting.api
import com.ellerix.kidsguard.main.FilterTesting.deviceId
import com.ellerix.kidsguard.main.FilterTesting.numbers
import com.ellerix.kidsguard.main.activity.PhoneBatchAddActivity
import com.ellerix.kidsguard.main.activity.PhoneMainActivity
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

/** Adding allowed numbers from the child's phone book. */
@RunWith(RobolectricTestRunner::class)
class PhoneBatchAddTest {

    @Test
    fun numbersAlreadyAllowedAreNotOfferedAgainAndTheRestAreAdded() {
        val server = Host.withDevices("CHILD-001")
        Host.liveLink("CHILD-001")
        runBlocking { api.addNumber(deviceId(), """[{"name":"Mum","number":"+1 555 0100"}]""") }
        val main = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()
        Host.waitUntil("the list") { main.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 1 }
        main.findViewById<View>(R.id.tv_add_from_contact).performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(PhoneBatchAddActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PhoneBatchAddActivity::class.java, intent).setup().get()
        val book = page.findViewById<RecyclerView>(R.id.rv_list)
        Host.waitUntil("the phone book") { book.adapter!!.itemCount == 4 && book.childCount == 4 }
        val mum = book.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)
        assertTrue(mum.isChecked)
        assertFalse(mum.isEnabled)

        page.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(page.getString(R.string.parent_select_at_least_one),
            (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        page.findViewById<View>(R.id.cb_all).performClick()
        page.findViewById<View>(R.id.btn_save).performClick()
        Host.waitUntil("the page closed") { page.isFinishing }
        // the server refuses a number it already has, so Mum was not sent again
        assertEquals(listOf("Mum", "Dad", "Grandma", "Coach Ben"), numbers().map { it.name })
        assertEquals("+1 555 0177", numbers().last().number)
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("family_phone") }
        Host.waitUntil("the filter page reloaded") { main.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 4 }
    }
}
