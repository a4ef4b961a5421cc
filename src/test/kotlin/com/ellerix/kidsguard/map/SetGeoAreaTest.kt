package com.ellerix.kidsguard.map

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.map.activity.SetGeoAreaActivity
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
import com.ellerix.kidsguard.map.view.BubbleSeekBar
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import com.mapbox.mapboxsdk.maps.MapView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new fence from a place search (its name made unique, save only with a name), and a fence edited in feet. */
@RunWith(RobolectricTestRunner::class)
class SetGeoAreaTest {
    @Before
    fun signIn() {
        Host.withDevices("CHILD-001")
        AppConfigManager.getInstance().mapKey = runBlocking { Api.with(MainApi::class.java).getMapKey() }.data!!.token
    }

    private fun open(bean: GeofenceBean?, others: List<GeofenceBean>): SetGeoAreaActivity {
        val intent = Intent(Host.app(), SetGeoAreaActivity::class.java).putParcelableArrayListExtra("beanList", ArrayList(others))
        bean?.let { intent.putExtra("bean", it) }
        val page = Robolectric.buildActivity(SetGeoAreaActivity::class.java, intent).setup().get()
        Host.waitUntil("the area on the map") { MapTesting.mapOf(page.findViewById<MapView>(R.id.mapView)).polygons.size == 1 }
        return page
    }

    @Test
    fun newFenceFromASearch() {
        val taken = GeofenceBean().apply { name = "My Geofence" }
        val page = open(null, listOf(taken))
        val name = page.findViewById<EditText>(R.id.et_geofence_name)
        val search = page.findViewById<EditText>(R.id.et_search)
        val save = page.findViewById<View>(R.id.btn_save)
        assertEquals("My Geofence", name.text.toString())
        assertFalse(save.isEnabled)

        search.requestFocus()
        search.setText("elm")
        Host.waitUntil("the places found") { shadowOf(Host.app()).latestPopupWindow?.isShowing == true }
        val found = shadowOf(Host.app()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_text)
        assertEquals(2, found.adapter!!.itemCount)
        val cafe = MapTesting.row(found, 1) as TextView
        assertEquals("Elm Street Cafe, 45 Elm Street, Bayside", cafe.text)
        cafe.performClick()
        Host.waitUntil("the address") { search.text.toString() == "Elm Street Cafe, 45 Elm Street, Bayside" }
        assertTrue(save.isEnabled)
        name.setText("")
        assertFalse(save.isEnabled)
        name.setText("My Geofence")
        assertTrue(save.isEnabled)
        // one character less leaves both filled
        search.text.delete(search.length() - 1, search.length())
        assertTrue(save.isEnabled)
        search.append("e")

        save.performClick()
        Host.waitUntil("saved") { page.isFinishing }
        val fence = MapTesting.fences().single()
        assertEquals(listOf("My Geofence-1", "25.7912", "-80.131", "500"), listOf(fence.name, fence.latitude, fence.longitude, fence.radius))
    }

    @Test
    fun radiusInFeet() {
        UserManager.getInstance().updateUnit(2)
        MapTesting.addFence("School", 25.799, -80.128, 500)
        val bean = MapTesting.fences().single()
        val page = open(bean, listOf(bean))
        assertEquals("3280 FT", page.findViewById<TextView>(R.id.tv_radius).text)
        val bar = page.findViewById<BubbleSeekBar>(R.id.sb_radius)
        assertEquals(1640, bar.progress)
        assertEquals(3280f, bar.max)

        bar.setProgress(3280f)
        page.findViewById<View>(R.id.btn_save).performClick()
        Host.waitUntil("saved") { page.isFinishing }
        val fence = MapTesting.fences().single()
        assertEquals(listOf(bean.id, "School", "1000"), listOf(fence.id, fence.name, fence.radius))
    }
}
