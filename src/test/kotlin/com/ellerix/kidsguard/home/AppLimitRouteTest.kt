package com.ellerix.kidsguard.home

import android.widget.GridView
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.activity.ScreenCaptureActivity
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.data.HomeTool
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tool grid opens app limits and screen captures; the usage report's "manage" opens one app's rule. */
@RunWith(RobolectricTestRunner::class)
class AppLimitRouteTest {

    @Test
    fun toolGridAndUsageReportOpenTheirPages() {
        Host.withDevices("CHILD-001")
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = page.findViewById<GridView>(com.ellerix.kidsguard.main.R.id.gv_home_page_tools)
        grid.adapter.getView(HomeTool.SCREEN_TIME.ordinal, null, grid).performClick()
        assertEquals(AppLimitContainerActivity::class.java.name, Host.nextStartedActivity().component!!.className)
        grid.adapter.getView(HomeTool.SCREEN_CAPTURE.ordinal, null, grid).performClick()
        assertEquals(ScreenCaptureActivity::class.java.name, Host.nextStartedActivity().component!!.className)

        ARouter.getInstance().build(RoutePath.Module_Home.APPLIMIT_SET_RULE).withString("PACKAGE_NAME", "com.example.chat").navigation()
        val rule = Host.nextStartedActivity()
        assertEquals(AppLimitSetRuleActivity::class.java.name, rule.component!!.className)
        assertEquals("com.example.chat", rule.getStringExtra("PACKAGE_NAME"))
    }
}
