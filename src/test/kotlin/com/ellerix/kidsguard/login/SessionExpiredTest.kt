package com.ellerix.kidsguard.login

import android.view.View
import android.widget.TextView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.activity.ForgotPwdActivity
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A call answering 10001 (signed in elsewhere) shows the re-login dialog, which leads to sign-in. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {

    @Test
    fun signedInElsewhereShowsReLoginDialogThenSignIn() {
        val server = Host.signedIn()
        UserManager.getInstance().setEmail("mum@example.com")
        val page = Robolectric.buildActivity(ForgotPwdActivity::class.java).setup().get()

        server.expireSessions("mum@example.com")
        val response = runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }
        response.error { _, _ -> fail("10001 must not reach the caller") }
        assertEquals(10001, response.code)
        // a second call answering 10001 at the same time adds no second dialog
        response.error { _, _ -> fail("10001 must not reach the caller") }

        Host.waitUntil("the re-login dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is CommonDialog && it.isShowing })
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.findViewById<TextView>(R.id.tv_dialog_common_title).text.startsWith("Login information has expired"))
        dialog.findViewById<View>(R.id.tv_dialog_common_confirm).performClick()

        val signIn = Host.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, signIn.component!!.className)
        assertTrue(signIn.getBooleanExtra("isSignIn", false))
        assertTrue(page.isFinishing)
        assertTrue(Api.token.isBlank())
        assertEquals("mum@example.com", UserManager.getInstance().getEmail())
    }
}
