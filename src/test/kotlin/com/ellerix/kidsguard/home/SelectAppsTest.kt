package com.ellerix.kidsguard.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.home.activity.AppLimitSetAppActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.fragment.AppLimitSelectAppFragment
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The child's apps by type: one app, a group, all; next goes to the new rule. */
@RunWith(RobolectricTestRunner::class)
class SelectAppsTest {

    @Test
    fun pickAnAppAGroupOrAllThenNext() {
        Host.withDevices("CHILD-001")
        val page = Robolectric.buildActivity(AppLimitSetAppActivity::class.java,
            Intent(Host.app(), AppLimitSetAppActivity::class.java).putExtra("blockType", 3)).setup().get()
        val picker = page.supportFragmentManager.findFragmentById(R.id.fl_container) as AppLimitSelectAppFragment
        Host.waitUntil("the apps") { picker.appAdapter.itemCount == 9 }
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rv_apps)
        val next = picker.requireView().findViewById<View>(R.id.btn_next)
        fun selected() = picker.appAdapter.getSelected().map { it.app_name }
        // rows: Video, Video Tube, Social, Chat, Games, Block Game, Education, Reader, Story Books
        assertFalse(next.isEnabled)
        list.row(1).performClick()
        assertTrue(next.isEnabled)
        assertTrue("the group of its only app", picker.appAdapter.mDataList[0].isChecked)
        list.row(6).performClick()
        assertEquals(listOf("Video Tube", "Reader", "Story Books"), selected())
        list.row(7).performClick()
        assertFalse("the group of an unchecked app", picker.appAdapter.mDataList[6].isChecked)
        picker.requireView().findViewById<View>(R.id.cbb_select_all).performClick()
        assertEquals(5, selected().size)

        next.performClick()
        val rulePage = shadowOf(page).nextStartedActivityForResult
        assertEquals(AppLimitSetRuleActivity::class.java.name, rulePage.intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(5, rulePage.intent.getParcelableArrayListExtra<AppBean>("apps")!!.size)
        assertEquals(3, rulePage.intent.getIntExtra("type", 0))
    }
}
