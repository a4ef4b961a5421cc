package com.ellerix.kidsguard.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.activity.DeviceBindActivity

/** The home tab of a bound device: the child, today's usage card, the app in use now, the last places. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun homeTabShowsTheChildsDay() {
        Host.withDevices("CHILD-001")
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

        assertEquals("Lily", text(R.id.tv_home_page_child_name))
        assertEquals("Pixel 7", text(R.id.tv_home_page_child_hint))
        Host.waitUntil("the usage card") { text(R.id.tv_app_time_sum) == "2h 30m" }
        // the most used apps of today, most first
        assertEquals("Video Tube", text(R.id.tv_top_app_1))
        assertEquals("1h 30m", text(R.id.tv_top_app_time_1))
        assertEquals("Block Game", text(R.id.tv_top_app_2))
        assertEquals("Chat", text(R.id.tv_top_app_3))
        // the device reports the app in use over the live link
        Host.waitUntil("the app in use now") { page.findViewById<View>(R.id.iv_active_app).visibility == View.VISIBLE }
        val places = page.findViewById<RecyclerView>(R.id.rv_location)
        Host.waitUntil("today's places") { places.adapter?.itemCount == 3 }
    }

    @Test
    fun switchChildDeviceAndAddOne() {
        Host.withDevices("CHILD-001", "CHILD-002")
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val usage = page.findViewById<View>(R.id.fv_appuse)
        val places = page.findViewById<View>(R.id.fv_location)
        Host.waitUntil("the first child's day") { usage.findViewById<View>(R.id.tv_top_app_1).isShown && places.findViewById<RecyclerView>(R.id.rv_location).isShown }
        assertFalse(usage.findViewById<View>(R.id.tv_nodevice_bind).isShown)
        assertFalse(places.findViewById<View>(R.id.tv_nodevice_bind).isShown)
        page.findViewById<View>(R.id.iv_home_page_change_child).performClick()
        val popup = shadowOf(Host.app()).latestPopupWindow
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.rv_view_select_child)
        rows.measure(0, 0)
        rows.layout(0, 0, 400, 1000)
        // the current device first, then the other, then "add device"
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("CHILD-002", DeviceManager.getInstance().currentDevice!!.device_code)
        Host.waitUntil("the other child") { page.findViewById<TextView>(R.id.tv_home_page_child_name).text.toString() == "Max" }
        // the other child has reported nothing yet: "No data yet" and only that, on both cards
        for (card in listOf(usage, places)) {
            Host.waitUntil("no data") { card.findViewById<TextView>(R.id.tv_nodevice_bind).run { isShown && text.toString() == page.getString(R.string.no_data) } }
            assertFalse(card.findViewById<View>(R.id.tv_bind_now).isShown)
        }
        assertFalse(usage.findViewById<View>(R.id.tv_top_app_1).isShown)
        assertFalse(usage.findViewById<View>(R.id.tv_app_time_sum).isShown)
        assertFalse(places.findViewById<View>(R.id.rv_location).isShown)

        page.findViewById<View>(R.id.iv_home_page_change_child).performClick()
        val again = shadowOf(Host.app()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_view_select_child)
        again.measure(0, 0)
        again.layout(0, 0, 400, 1000)
        again.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(DeviceBindActivity::class.java.name, Host.nextStartedActivity().component!!.className)
    }
}
