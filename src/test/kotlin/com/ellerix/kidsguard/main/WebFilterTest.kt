package com.ellerix.kidsguard.main

import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.main.FilterTesting.api
import com.ellerix.kidsguard.main.FilterTesting.deviceId
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.activity.WebFilterActivity
import com.ellerix.kidsguard.main.fragment.ShieldCustomFragment
import com.ellerix.kidsguard.main.fragment.ShieldFragment
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The web filter: blocked categories, the allowed and the blocked websites. */
@RunWith(RobolectricTestRunner::class)
class WebFilterTest {
    private fun sites(type: String) = runBlocking { api.getWebUrlList(deviceId(), type, 1, 100) }.data!!.url_list.map { it.domain }
    private fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog
    private fun title(d: CommonDialog) = d.findViewById<TextView>(R.id.tv_dialog_common_title).text.toString()

    private fun add(tab: Fragment, url: String) {
        tab.requireView().findViewById<EditText>(R.id.et_web).setText(url)
        tab.requireView().findViewById<View>(R.id.tv_add).performClick()
    }

    @Test
    fun fromTheToolGridBlockACategoryAndListSites() {
        val server = Host.withDevices("CHILD-001")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = home.findViewById<GridView>(R.id.gv_home_page_tools)
        grid.adapter.getView(7, null, grid).performClick()   // Web Filter, free
        val intent = Host.nextStartedActivity()
        assertEquals(WebFilterActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebFilterActivity::class.java, intent).setup().get()
        val allowed = page.supportFragmentManager.fragments.filterIsInstance<ShieldFragment>().single()
        val blocked = page.supportFragmentManager.fragments.filterIsInstance<ShieldCustomFragment>().single()

        val categories = allowed.requireView().findViewById<RecyclerView>(R.id.rv_list_category)
        Host.waitUntil("the categories") { categories.childCount == 5 }
        categories.getChildAt(1).findViewById<View>(R.id.switch_state).performClick()   // Gambling
        Host.waitUntil("Gambling blocked") {
            runBlocking { api.getWebCategory(deviceId()) }.data!!.category_list.filter { it.status == 1 }.map { it.name } == listOf("Gambling")
        }
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("web_filter") }

        add(allowed, "not a site")
        assertEquals(page.getString(R.string.url_not_valid), title(dialog()))
        dialog().dismiss()
        add(allowed, "https://www.school.example/homework")
        Host.waitUntil("the allowed site") { sites("white") == listOf("school.example") }
        add(blocked, "games.example")
        Host.waitUntil("the blocked site") { sites("black") == listOf("games.example") }
        assertEquals(listOf("school.example"), sites("white"))

        val rows = blocked.requireView().findViewById<RecyclerView>(R.id.rv_list)
        Host.waitUntil("its row") { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        val confirm = dialog()
        assertEquals(page.getString(R.string.parent_sure_delete_url), title(confirm))
        confirm.findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("the site deleted") { sites("black").isEmpty() }
        Host.waitUntil("the note for an empty list") { blocked.requireView().findViewById<View>(R.id.tv_note).visibility == View.VISIBLE }
    }
}
