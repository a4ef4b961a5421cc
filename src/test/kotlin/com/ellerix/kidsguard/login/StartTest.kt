package com.ellerix.kidsguard.login

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.login.activity.GuideActivity
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.login.activity.PrivacyPolicyDialog
import com.ellerix.kidsguard.login.activity.SplashActivity
import com.ellerix.kidsguard.parent.CApplication
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The program's start, from CApplication and the launcher SplashActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunGoesThroughPrivacyAndGuideToSignUp_laterRunToLogin() {
        Host.server()
        assertTrue(Host.app() is CApplication)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_disagree).performClick()
        assertEquals(splash.getString(R.string.dissagree_pp_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_ok).performClick()
        val guideIntent = Host.nextStartedActivity()
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        assertFalse(dialog.isShowing)
        assertTrue(AppConfigManager.getInstance().isAgreePrivacyPolicy())
        assertEquals("https://www.parentapp.example/privacy-policy", AppConfigManager.getInstance().privacyPolicy)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        Host.waitUntil("the last guide page") { guide.findViewById<View>(R.id.btn_next) != null }
        guide.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(guide.getString(R.string.cb_privacy_unchecked), ShadowToast.getTextOfLatestToast())
        guide.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        guide.findViewById<View>(R.id.btn_next).performClick()

        val loginIntent = Host.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertFalse(loginIntent.getBooleanExtra("isSignIn", true))
        val signUp = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        assertEquals(signUp.getString(R.string.sign_out), signUp.findViewById<TextView>(R.id.btn_login).text.toString())

        // a later start: guide read, no token -> the login page after the splash delay
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val later = Host.nextStartedActivity(timeoutMs = 8_000)
        assertEquals(LoginActivity::class.java.name, later.component!!.className)
    }
}
