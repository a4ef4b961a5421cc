package com.ellerix.kidsguard.main

import android.view.KeyEvent
import com.ellerix.kidsguard.data.bean.LocalUserInfo
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.main.dialog.UpdateDialog
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.dialog.ExpiredSoonDialog
import com.ellerix.kidsguard.testing.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main page of a signed-in account. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {

    @Test
    fun mainPageWarnsOfTheEndingPlanOffersTheUpdateAndLeavesOnSecondBack() {
        val server = Host.signedInWithProfile()
        server.subscribe("mum@example.com", 5 * 86400L, false)
        server.publishVersion("9.0.0", true)
        MainViewModel.refreshUser(runBlocking { Api.with(MainApi::class.java).refreshLoginInfo() }.data!!.user_info!!)

        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(3, page.findViewById<BottomNavigationView>(R.id.bnv_dashboard).menu.size())
        Host.waitUntil("the expiring-soon dialog") { ShadowDialog.getShownDialogs().any { it is ExpiredSoonDialog && it.isShowing } }
        Host.waitUntil("the update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateDialog && it.isShowing } }
        val update = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        // a forced update offers no way out
        assertEquals(android.view.View.GONE, update.findViewById<android.view.View>(R.id.tv_cancel).visibility)

        page.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertFalse(page.isFinishing)
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(page.isFinishing)
    }

    @Test
    fun expiringSoonMeansAPlanUnderSixDays() {
        fun plan(secondsLeft: Long) = LocalUserInfo().apply {
            isVip = 1
            expiredTime = (System.currentTimeMillis() / 1000 + secondsLeft).toString()
        }
        assertTrue(UserManager.getInstance().checkUserIsExpiredSoon(plan(6 * 86400L - 60)))
        assertFalse(UserManager.getInstance().checkUserIsExpiredSoon(plan(6 * 86400L + 60)))
        assertFalse(UserManager.getInstance().checkUserIsExpiredSoon(plan(60).apply { isVip = 0 }))
    }
}
