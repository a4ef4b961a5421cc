package com.ellerix.kidsguard.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.main.dialog.UnitsDialog
import com.ellerix.kidsguard.main.view.UnbindDialog
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Advanced and Me tabs: plan, unread messages, distance units, unbinding a device, the VIP card. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Test
    fun meTabShowsThePlanAndUnreadChangesUnitsAndUnbinds() {
        val server = Host.withDevices("CHILD-001")
        server.notify("mum@example.com", "Welcome", "Bind your child's phone to start.", 1)
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = page.findViewById<BottomNavigationView>(R.id.bnv_dashboard)
        fun view(id: Int) = page.findViewById<View>(id)

        tabs.selectedItemId = R.id.navigation_guard
        Host.waitUntil("the Advanced tab") { view(R.id.cl_kgp) != null }
        assertEquals(View.GONE, view(R.id.cl_kgp).visibility)
        assertTrue((view(R.id.tv_title_1) as TextView).run { isShown && text.isNotEmpty() })

        tabs.selectedItemId = R.id.navigation_mine
        Host.waitUntil("the unread dot") { view(R.id.iv_me_message_dot)?.visibility == View.VISIBLE }
        assertEquals("Free Plan", (view(R.id.tv_plan) as TextView).text)
        assertEquals("Metric", (view(R.id.tv_unit_type) as TextView).text)

        view(R.id.tv_me_sys_units).performClick()
        val imperial = (ShadowDialog.getLatestDialog() as UnitsDialog).findViewById<View>(R.id.cl_en)
        assertTrue(Host.canTap(imperial))
        imperial.performClick()
        Host.waitUntil("imperial units") { (view(R.id.tv_unit_type) as TextView).text == "Imperial" }
        assertEquals(2, runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.distance_unit_type)

        view(R.id.tv_me_associated_devices).performClick()
        val unbind = ShadowDialog.getLatestDialog() as UnbindDialog
        val devices = unbind.findViewById<RecyclerView>(R.id.rv_device)
        assertEquals(1, devices.adapter!!.itemCount)
        unbind.findViewById<View>(R.id.btn_confirm).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        Host.waitUntil("the device unbound", 15_000) { DeviceManager.getInstance().deviceList.isNullOrEmpty() }
        assertEquals("Device unbound", ShadowToast.getTextOfLatestToast())
        Host.waitUntil("the device told") { server.ruleNotices("CHILD-001").contains("unbind_device") }
        assertTrue(runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.devices.isEmpty())
        assertEquals(2, UserManager.getInstance().userInfo.unitType)

        // with a plan, the Advanced tab's card opens the web panel
        server.subscribe("mum@example.com", 30 * 86400L, true)
        MainViewModel.refreshUser(runBlocking { Api.with(MainApi::class.java).refreshLoginInfo() }.data!!.user_info!!)
        val vip = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vip.findViewById<BottomNavigationView>(R.id.bnv_dashboard).selectedItemId = R.id.navigation_guard
        Host.waitUntil("the VIP card") { vip.findViewById<View>(R.id.cl_kgp)?.isShown == true }
        val card = vip.findViewById<View>(R.id.cl_kgp)
        assertTrue(card.findViewById<TextView>(R.id.tv_title).text.isNotEmpty())
        card.performClick()
        val panel = Host.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, panel.action)
        assertEquals("https://panel.parental-app.example/demo/my-products", panel.dataString)
    }
}
