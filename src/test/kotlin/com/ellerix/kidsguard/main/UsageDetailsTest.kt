package com.ellerix.kidsguard.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.activity.UsageDetailsActivity
import com.ellerix.kidsguard.main.bean.AppDetailBean
import com.ellerix.kidsguard.main.bean.AppUsageBean
import com.ellerix.kidsguard.main.viewmodel.UsageDetailsViewModel
import com.ellerix.kidsguard.testing.Host
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One app's usage over a period, searching another app, and the list grouped by date. */
@RunWith(RobolectricTestRunner::class)
class UsageDetailsTest {
    private fun open(app: String): UsageDetailsActivity {
        val deviceId = DeviceManager.getInstance().currentDevice!!.device_id.toLong()
        val intent = Intent(Host.app(), UsageDetailsActivity::class.java).putExtra("KEY_ACTIVITY_DEVICE_ID", deviceId)
            .putExtra(UsageDetailsActivity.KEY_APP_NAME, app)
        return Robolectric.buildActivity(UsageDetailsActivity::class.java, intent).setup().get()
    }

    /** The list's rows: a date title ("# date") or "start minutes". */
    private fun rows(page: UsageDetailsActivity): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.rv_data)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.title)?.let { "# ${it.text}" }
                ?: "${row.findViewById<TextView>(R.id.tv_time).text} ${row.findViewById<TextView>(R.id.tv_all_time).text}"
        }
    }

    private fun text(page: UsageDetailsActivity, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun viewModel(page: UsageDetailsActivity) =
        page.viewModelStore.keys().map { page.viewModelStore.get(it) }.filterIsInstance<UsageDetailsViewModel>().single()

    /** Types into the search box a letter at a time, after clearing it. */
    private fun type(page: UsageDetailsActivity, text: String) {
        val box = page.findViewById<EditText>(R.id.et_app_name)
        box.setText("")
        text.forEach { box.append(it.toString()) }
    }

    @Test
    fun anAppsDayThenAnotherPeriodAndASearch() {
        Host.withDevices("CHILD-001")
        val page = open("Video Tube")
        Host.waitUntil("the app's day") { text(page, R.id.tv_app_name) == "Video Tube" }
        // 90 of the day's 150 minutes
        assertEquals("60%", text(page, R.id.tv_item_time))
        assertEquals("01", text(page, R.id.tv_all_time_H_value))
        assertEquals("30", text(page, R.id.tv_all_time_M_value))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_manage).visibility)
        assertEquals(listOf("# ${LocalDate.now()}", "16:05 40", "07:40 50"), rows(page))
        // the box shows the app, and the first letter typed over it searches
        val box = page.findViewById<EditText>(R.id.et_app_name)
        assertEquals("Video Tube", box.text.toString())
        Host.waitUntil("the app list") { viewModel(page).appListLiveData.value != null }
        box.text.replace(0, box.length(), "k")
        assertEquals(true, shadowOf(Host.app()).latestPopupWindow?.isShowing)
        shadowOf(Host.app()).latestPopupWindow.dismiss()

        page.findViewById<View>(R.id.tv_choose_time).performClick()
        val day = viewModel(page).dataList.value
        shadowOf(Host.app()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_month).performClick()
        assertEquals("This Month", text(page, R.id.tv_choose_time))
        Host.waitUntil("the app's month") { viewModel(page).dataList.value !== day }

        type(page, "game")
        val found = shadowOf(Host.app()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        found.measure(0, 0)
        found.layout(0, 0, 400, 1000)
        assertEquals(1, found.adapter!!.itemCount)
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_item).performClick()
        Host.waitUntil("the game's month") { text(page, R.id.tv_app_name) == "Block Game" }
        assertEquals("This Month", text(page, R.id.tv_choose_time))

        type(page, "zzz")
        assertEquals("No Result", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun usesAreGroupedUnderTheirDate() {
        Host.withDevices("CHILD-001")
        val page = open("Video Tube")
        Host.waitUntil("the app's day") { text(page, R.id.tv_app_name) == "Video Tube" }
        fun use(date: String, start: String) = AppUsageBean().apply { this.date = date; start_time = start; duration_minute = "5" }
        val detail = AppDetailBean().apply {
            stat_info = AppDetailBean.StatInfo().apply { name = "Video Tube"; package_name = "com.example.video" }
            app_usage_data = listOf(use("2024-05-02", "18:00"), use("2024-05-02", "09:00"), use("2024-05-01", "20:00"))
        }
        (viewModel(page).dataList as MutableLiveData<AppDetailBean>).value = detail
        assertEquals(listOf("# 2024-05-02", "18:00 5", "09:00 5", "# 2024-05-01", "20:00 5"), rows(page))
    }
}
