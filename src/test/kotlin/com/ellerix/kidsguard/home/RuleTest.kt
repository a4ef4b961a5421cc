package com.ellerix.kidsguard.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetAppActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.activity.BlockTypeTipsActivity
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.fragment.AppLimitSetRuleBaseFragment
import com.ellerix.kidsguard.home.view.AppRuleTimeDialog
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** New and edited rules, the rule time dialog and its refusals, one app's rule from the usage report, the block-type tips. */
@RunWith(RobolectricTestRunner::class)
class RuleTest {
    private fun app(id: Int) = AppBean().apply { this.id = id }

    /** The rule page as a caller's start(...) opens it, with its controller. */
    private fun openController(start: (Activity) -> Unit): ActivityController<AppLimitSetRuleActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        return Robolectric.buildActivity(AppLimitSetRuleActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    private fun open(start: (Activity) -> Unit): AppLimitSetRuleActivity = openController(start).get()

    private fun content(page: AppLimitSetRuleActivity): Fragment = page.supportFragmentManager.findFragmentById(R.id.fl_container)!!

    private fun addSchedule(rule: Fragment): AppRuleTimeDialog {
        rule.requireView().findViewById<RecyclerView>(R.id.rv_rules).let { it.row(it.adapter!!.itemCount - 1) }.findViewById<View>(R.id.iv_image).performClick()
        return rule.childFragmentManager.findFragmentByTag("/layout") as AppRuleTimeDialog
    }

    @Test
    fun newScheduleIsSentAndTheDeviceTold() {
        val server = Host.withDevices("CHILD-001")
        Host.liveLink("CHILD-001")
        val page = open { AppLimitSetRuleActivity.start(it, arrayListOf(app(2), app(3)), 3) }
        val rule = content(page) as AppLimitSetRuleBaseFragment
        val save = rule.requireView().findViewById<View>(R.id.btn_save)
        assertEquals(AppLimitSetRuleBaseFragment.SCHEDULED_BLOCK, rule.mBinding.rgType.checkedRadioButtonId)
        assertFalse("a schedule is needed", save.isEnabled)
        // the dialog's defaults: 21:00 to 08:00 (next day), Monday to Friday
        addSchedule(rule).requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        Host.waitUntil("the result") { page.isFinishing }
        val saved = Rules.onServer().parttime_unavailable_data.single()
        assertEquals(listOf(2, 3), saved.application_data.map { it.id })
        val schedule = saved.rule_list.single()
        assertEquals(listOf("1,2,3,4,5", "21:00", "08:00", 1), listOf(schedule.week, schedule.start_period, schedule.end_period, schedule.status))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(1, shadowOf(page).resultIntent.getIntExtra(AppLimitContainerActivity.KEY_PAGE, -1))
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("restrict_group_change") }
    }

    @Test
    fun aScheduleWithoutDaysOrTwiceIsRefused() {
        Host.withDevices("CHILD-001")
        val rule = content(open { AppLimitSetRuleActivity.start(it, arrayListOf(app(1)), 2) }) as AppLimitSetRuleBaseFragment
        var dialog = addSchedule(rule)
        // no day left
        listOf(R.id.cb_day_2, R.id.cb_day_3, R.id.cb_day_4, R.id.cb_day_5, R.id.cb_day_6).forEach { dialog.requireView().findViewById<View>(it).performClick() }
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(rule.getString(R.string.week_blank), ShadowToast.getTextOfLatestToast())
        assertTrue("kept open", dialog.isAdded)
        dialog.requireView().findViewById<View>(R.id.cb_day_1).performClick()
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(2, rule.mRuleAdapter.itemCount)
        // the same schedule again
        Host.waitUntil("the dialog gone") { !dialog.isAdded }
        dialog = addSchedule(rule)
        listOf(R.id.cb_day_2, R.id.cb_day_3, R.id.cb_day_4, R.id.cb_day_5, R.id.cb_day_6, R.id.cb_day_1).forEach { dialog.requireView().findViewById<View>(it).performClick() }
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(rule.getString(R.string.week_equal), ShadowToast.getTextOfLatestToast())
        assertEquals(2, rule.mRuleAdapter.itemCount)
    }

    @Test
    fun anOpenTimeDialogClosesWhenThePageIsRecreated() {
        Host.withDevices("CHILD-001")
        val controller = openController { AppLimitSetRuleActivity.start(it, arrayListOf(app(1)), 2) }
        addSchedule(content(controller.get()))
        val rule = content(controller.recreate().get()) as AppLimitSetRuleBaseFragment
        Host.waitUntil("the restored dialog gone") { rule.childFragmentManager.findFragmentByTag("/layout") == null }
        addSchedule(rule).requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(2, rule.mRuleAdapter.itemCount)
    }

    @Test
    fun editedGroupTakesTheAppsPicked() {
        Host.withDevices("CHILD-001")
        Rules.add(2, listOf(2), Triple("1,2", "08:00", "09:00"))
        val group = Rules.onServer().parttime_available_data.single()
        val page = open { AppLimitSetRuleActivity.start(it, group) }
        val rule = content(page) as AppLimitSetRuleBaseFragment
        // a schedule opened and kept as it was is no duplicate of itself
        rule.requireView().findViewById<RecyclerView>(R.id.rv_rules).row(0).performClick()
        val dialog = rule.childFragmentManager.findFragmentByTag("/layout") as AppRuleTimeDialog
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        Host.waitUntil("the dialog gone") { !dialog.isAdded }
        rule.requireView().findViewById<View>(R.id.tv_add).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(AppLimitSetAppActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selected_apps", arrayListOf(app(2), app(4))))
        assertEquals(2, rule.mAppsAdapter.itemCount)
        rule.requireView().findViewById<View>(R.id.btn_save).performClick()
        Host.waitUntil("the result") { page.isFinishing }
        val saved = Rules.onServer().parttime_available_data.single()
        assertEquals(group.app_restriction_id, saved.app_restriction_id)
        assertEquals(listOf(2, 4), saved.application_data.map { it.id })
        assertEquals(2, shadowOf(page).resultIntent.getIntExtra(AppLimitContainerActivity.KEY_PAGE, -1))
    }

    @Test
    fun oneAppFromTheUsageReportBecomesBlocked() {
        Host.withDevices("CHILD-001")
        Rules.add(3, listOf(1, 2), Triple("0,6", "10:00", "12:00"))
        val page = Robolectric.buildActivity(AppLimitSetRuleActivity::class.java,
            Intent(Host.app(), AppLimitSetRuleActivity::class.java).putExtra("PACKAGE_NAME", "com.example.video")).setup().get()
        val view = content(page).requireView()
        Host.waitUntil("the app's rule") { view.findViewById<TextView>(R.id.tv_app_name).text.toString() == "Video Tube" }
        assertTrue(view.findViewById<android.widget.RadioButton>(AppLimitSetRuleBaseFragment.SCHEDULED_BLOCK).isChecked)
        assertTrue("its schedule can be saved", view.findViewById<View>(R.id.btn_save).isEnabled)
        view.findViewById<View>(AppLimitSetRuleBaseFragment.BLOCK).performClick()
        view.findViewById<View>(R.id.btn_save).performClick()
        val list = Host.nextStartedActivity()
        assertEquals(AppLimitContainerActivity::class.java.name, list.component!!.className)
        assertEquals(0, list.getIntExtra(AppLimitContainerActivity.KEY_PAGE, -1))
        val rules = Rules.onServer()
        assertEquals(listOf(1), rules.always_unavailable_data.map { it.application_data.single().id })
        assertEquals(listOf(2), rules.parttime_unavailable_data.single().application_data.map { it.id })
    }

    @Test
    fun blockTypeTips() {
        Host.withDevices("CHILD-001")
        val page = open { AppLimitSetRuleActivity.start(it, arrayListOf(app(1)), 1) }
        content(page).requireView().findViewById<View>(R.id.iv_tips).performClick()
        val tips = Robolectric.buildActivity(BlockTypeTipsActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val block = tips.findViewById<TextView>(R.id.tv_block).text.toString()
        assertTrue(block, block.startsWith(tips.getString(R.string.block_type_block_head)))
        assertTrue(tips.findViewById<TextView>(R.id.tv_s_access).text.startsWith(tips.getString(R.string.block_type_s_type_head)))
    }
}
