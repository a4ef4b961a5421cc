package com.ellerix.kidsguard.main

import android.view.View
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.activity.UsageReportActivity
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A13's way in: "more" on the home tab's usage card opens the report (/main/report). Alone in its class: ARouter keeps the first Application. */
@RunWith(RobolectricTestRunner::class)
class UsageCardTest {
    @Test
    fun usageCardOpensTheReport() {
        Host.withDevices("CHILD-001")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_app_more).performClick()
        assertEquals(UsageReportActivity::class.java.name, Host.nextStartedActivity().component!!.className)
    }
}
