package com.ellerix.kidsguard.map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.map.activity.GeoFenceListActivity
import com.ellerix.kidsguard.map.activity.SetGeoAreaActivity
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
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

/** The geofence list of a user without a plan: badges and tip, delete, add, then the plan's dialog. */
@RunWith(RobolectricTestRunner::class)
class GeoFenceListTest {
    @Test
    fun listDeleteAndAdd() {
        Host.withDevices("CHILD-001")
        MapTesting.addFence("Home", 25.7907, -80.13, 200)
        MapTesting.addFence("School", 25.799, -80.128, 300)
        val page = Robolectric.buildActivity(GeoFenceListActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_geofence_list)
        Host.waitUntil("the fences") { rows.adapter?.itemCount == 2 }
        assertEquals("School", MapTesting.row(rows, 1).findViewById<TextView>(R.id.tv_geofence_name).text)
        assertEquals(View.VISIBLE, MapTesting.row(rows, 0).findViewById<View>(R.id.iv_not_vip).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_vip_tips).visibility)

        page.findViewById<View>(R.id.iv_Right).performClick()
        page.findViewById<View>(R.id.btn_delete).performClick()   // nothing picked yet: a toast, no dialog
        assertTrue(ShadowDialog.getLatestDialog() == null)
        MapTesting.row(rows, 0).performClick()
        page.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("the fence deleted") { rows.adapter?.itemCount == 1 }
        assertEquals(listOf("School"), MapTesting.fences().map { it.name })

        page.findViewById<View>(R.id.rl_add).performClick()
        val add = shadowOf(page).nextStartedActivity
        assertEquals(SetGeoAreaActivity::class.java.name, add.component!!.className)
        assertEquals(listOf("School"), add.getParcelableArrayListExtra<GeofenceBean>("beanList")!!.map { it.name })
        shadowOf(page).receiveResult(add, Activity.RESULT_OK, Intent())
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
    }
}
