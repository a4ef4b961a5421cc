package com.ellerix.kidsguard.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.fragment.AppLimitListFragment
import com.ellerix.kidsguard.home.fragment.AppLimitSelectAppFragment
import com.ellerix.kidsguard.pay.dialog.VipDialog
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** App limits: the first visit picks apps; rules in three tabs, deleted in select mode; the plan's tip and dialog. */
@RunWith(RobolectricTestRunner::class)
class AppLimitListTest {
    private fun open() = Robolectric.buildActivity(AppLimitContainerActivity::class.java).setup().get()

    private fun rows(page: AppLimitContainerActivity, tab: Int): RecyclerView =
        page.listFragment.fragments[tab].requireView().findViewById(R.id.rl_list)

    @Test
    fun noRulesYetOpensTheAppPicker() {
        Host.withDevices("CHILD-001")
        val page = open()
        // the child's 5 apps under 4 type titles
        Host.waitUntil("the app picker") {
            (page.supportFragmentManager.findFragmentById(R.id.fl_container) as? AppLimitSelectAppFragment)?.appAdapter?.itemCount == 9
        }
        assertEquals(page.getString(R.string.applimit_select_app_title), page.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun rulesByTabAndDeleteTellsTheDevice() {
        val server = Host.withDevices("CHILD-001")
        Host.liveLink("CHILD-001")
        Rules.add(1, listOf(1))
        Rules.add(3, listOf(2, 3), Triple("1,2,3,4,5", "21:00", "08:00"))
        val page = open()
        Host.waitUntil("the list") { page.supportFragmentManager.findFragmentById(R.id.fl_container) is AppLimitListFragment }
        // block tab first (it has a rule): one row and the footer; the scheduled block tab has the group
        Host.waitUntil("the rows") { rows(page, 0).adapter?.itemCount == 2 && rows(page, 1).adapter?.itemCount == 2 }
        assertEquals(0, page.listFragment.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem)
        assertEquals("Video Tube", rows(page, 0).row(0).findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals(View.VISIBLE, page.listFragment.fragments[2].requireView().findViewById<View>(R.id.tv_empty).visibility)

        // select mode: check the row, delete, confirm
        page.findViewById<View>(R.id.tv_content_back_right).performClick()
        rows(page, 0).row(0).performClick()
        val tabPage = page.listFragment.fragments[0].requireView()
        assertTrue(tabPage.findViewById<View>(R.id.btn_delete).isEnabled)
        tabPage.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(com.ellerix.kidsguard.base.R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("the rule gone") { Rules.onServer().always_unavailable_data.isEmpty() }
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("restrict_group_change") }
        Host.waitUntil("the empty tab") { tabPage.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(1, Rules.onServer().parttime_unavailable_data.size)
    }

    @Test
    fun theRuleTabsOutliveARecreatedPage() {
        Host.withDevices("CHILD-001")
        Rules.add(3, listOf(2, 3), Triple("1,2,3,4,5", "21:00", "08:00"))
        val controller = Robolectric.buildActivity(AppLimitContainerActivity::class.java).setup()
        Host.waitUntil("the list") { controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) is AppLimitListFragment }
        val page = controller.recreate().get()
        Host.waitUntil("the rows again") { page.listFragment.isAdded && rows(page, 1).adapter?.itemCount == 2 }
    }

    @Test
    fun withoutAPlanTheTipAndAfterAChangeTheDialog() {
        Host.withDevices("CHILD-001")
        Rules.add(1, listOf(4))
        val page = open()
        Host.waitUntil("the list") { page.supportFragmentManager.findFragmentById(R.id.fl_container) is AppLimitListFragment }
        val tip = page.listFragment.requireView().findViewById<View>(R.id.tv_vip_tips)
        Host.waitUntil("the plan's tip") { tip.visibility == View.VISIBLE }
        // a row opens its rule page; the saved rule comes back as an OK result: the list reloads, the plan's dialog shows
        rows(page, 0).row(0).performClick()
        val rulePage = shadowOf(page).nextStartedActivityForResult
        assertEquals(AppLimitSetRuleActivity::class.java.name, rulePage.intent.component!!.className)
        Rules.add(1, listOf(5))
        shadowOf(page).receiveResult(rulePage.intent, Activity.RESULT_OK, Intent().putExtra(AppLimitContainerActivity.KEY_PAGE, 0))
        Host.waitUntil("the plan's dialog") { ShadowDialog.getLatestDialog() is VipDialog }
        Host.waitUntil("both rows") { rows(page, 0).adapter?.itemCount == 3 }
    }
}
