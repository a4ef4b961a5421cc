package com.ellerix.kidsguard.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.me.acivity.ChildPermissionActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The current child device's permission list, from what the device reported. */
@RunWith(RobolectricTestRunner::class)
class ChildPermissionTest {

    @Test
    fun listsThePermissionsAndCountsTheMissingOnes() {
        Host.signedIn().bindDevice("mum@example.com", "CHILD-001")
        val devices = runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.devices
        DeviceManager.getInstance().setDeviceList(devices)
        DeviceManager.getInstance().currentDevice = devices.single()

        val page = Robolectric.buildActivity(ChildPermissionActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_permission)
        Host.waitUntil("the permissions") { list.adapter?.itemCount == 4 }
        assertTrue(list.isShown)
        // neither the load error nor the all-granted text with its OK
        assertFalse(page.findViewById<View>(R.id.tv_error).isShown)
        assertFalse(page.findViewById<View>(R.id.tv_finish).isShown)
        assertFalse(page.findViewById<View>(R.id.tv_ok).isShown)
        assertEquals(page.getString(R.string.parent_permission_note, 1, 2), page.findViewById<TextView>(R.id.tv_tip).text.toString())
    }
}
