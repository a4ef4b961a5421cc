package com.ellerix.kidsguard.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.home.activity.CaptureNewActivity
import com.ellerix.kidsguard.home.activity.PhotoActivity
import com.ellerix.kidsguard.home.activity.ScreenCaptureActivity
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.home.data.ScreenshotBean
import com.ellerix.kidsguard.home.dialog.CaptureLoadingDialog
import com.ellerix.kidsguard.home.viewmodel.ScreenCaptureViewModel.Companion.PAGE_SIZE
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.dialog.VipDialog
import com.ellerix.kidsguard.testing.Host
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Screen captures by date; take one, see it, open it in the pager, delete it; the trial without a plan. */
@RunWith(RobolectricTestRunner::class)
class ScreenCaptureTest {
    private fun open() = Robolectric.buildActivity(ScreenCaptureActivity::class.java).setup().get()

    private fun deviceId() = DeviceManager.getInstance().currentDevice!!.device_id

    private fun onServer(): List<ScreenshotBean> =
        runBlocking { Api.with(HomeApi::class.java).getScreenshots(deviceId(), 1, 100) }.data!!.list

    private fun titleRows(page: ScreenCaptureActivity) = (0 until page.adapter.itemCount).filter { page.adapter.getItemViewType(it) == 4 }

    @Test
    fun takeOneOpenItDeleteIt() {
        val server = Host.withDevices("CHILD-001")
        server.subscribe("mum@example.com", 30 * 86400L, true)
        MainViewModel.refreshUser(runBlocking { Api.with(MainApi::class.java).refreshLoginInfo() }.data!!.user_info!!)
        val page = open()
        // the data file's 4 captures under their 3 dates
        Host.waitUntil("the captures") { page.adapter.itemCount == 7 }
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_vip_tips).visibility)

        page.findViewById<View>(R.id.btn).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is CaptureLoadingDialog && loading.isShowing)
        val shown = Host.nextStartedActivity()
        val taken = onServer().first()
        assertEquals(CaptureNewActivity::class.java.name, shown.component!!.className)
        assertEquals(taken.url, shown.getStringExtra("image"))
        assertFalse(loading.isShowing)
        // under today's title, first
        assertEquals(listOf(0, 3, 6), titleRows(page))
        val viewer = Robolectric.buildActivity(CaptureNewActivity::class.java, shown).setup().get()
        viewer.findViewById<View>(R.id.pv_capture).performClick()
        assertTrue(viewer.isFinishing)

        val rows = page.findViewById<RecyclerView>(R.id.rv_list)
        rows.row(1).performClick()
        val opened = Host.nextStartedActivity()
        assertEquals(PhotoActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(taken.url) + onServer().drop(1).map { it.url }, opened.getStringArrayListExtra("PHOTO_LIST"))
        val photos = Robolectric.buildActivity(PhotoActivity::class.java, opened).setup().get()
        assertEquals("1 / 5", photos.findViewById<TextView>(R.id.tv_num).text.toString())
        photos.findViewById<ViewPager>(R.id.pvp).getChildAt(0).performClick()
        assertTrue(photos.isFinishing)

        // select mode: check it, delete, confirm
        page.findViewById<View>(R.id.tv_content_back_right).performClick()
        assertFalse(page.findViewById<View>(R.id.btn).isEnabled)
        rows.row(1).performClick()
        page.findViewById<View>(R.id.btn).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(com.ellerix.kidsguard.base.R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("gone from the server") { onServer().none { it.id == taken.id } }
        Host.waitUntil("the list reloaded") { page.adapter.itemCount == 7 }
        assertEquals(page.getString(R.string.capture_take), page.findViewById<TextView>(R.id.btn).text.toString())
    }

    @Test
    fun withoutAPlanTheSixthCaptureOffersThePlans() {
        Host.withDevices("CHILD-001")
        val page = open()
        Host.waitUntil("the captures") { page.adapter.itemCount == 7 }
        val tips = page.findViewById<TextView>(R.id.tv_vip_tips)
        assertEquals(View.VISIBLE, tips.visibility)
        assertTrue(tips.text.startsWith("Free trial: 5 "))
        repeat(5) {
            page.findViewById<View>(R.id.btn).performClick()
            assertEquals(CaptureNewActivity::class.java.name, Host.nextStartedActivity().component!!.className)
        }
        assertTrue(tips.text.startsWith("Free trial: 0 "))
        page.findViewById<View>(R.id.btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
        // no sixth capture asked for, on this visit or the next
        open().findViewById<View>(R.id.btn).performClick()
        assertEquals(2, ShadowDialog.getShownDialogs().filterIsInstance<VipDialog>().size)
        assertEquals(9, onServer().size)
    }

    @Test
    fun aPageStartingOnTheLastPagesDateAddsNoSecondTitle() {
        Host.withDevices("CHILD-001")
        repeat(PAGE_SIZE) { runBlocking { Api.with(HomeApi::class.java).takeScreenshot(deviceId()) } }
        val page = open()
        // a full page of today's captures under one title
        Host.waitUntil("the first page") { page.adapter.itemCount == 1 + PAGE_SIZE }
        page.findViewById<SmartRefreshLayout>(R.id.m_smart_refresh).autoLoadMore()
        // the next page starts with today's last capture, then two of yesterday and one of 3 days ago
        Host.waitUntil("the next page") { page.adapter.itemCount == 1 + PAGE_SIZE + 4 + 2 }
        assertEquals(listOf(0, PAGE_SIZE + 2, PAGE_SIZE + 5), titleRows(page))
    }
}
