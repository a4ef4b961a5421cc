package com.ellerix.kidsguard.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ellerix.kidsguard.login.activity.ForgotPwdActivity
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Forgot password (ForgotPwdActivity, opened from the sign-in page). */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun badThenUnknownThenKnownEmail() {
        val server = Host.server()
        server.register("mum.lee@example.com", "secret12")
        val page = Robolectric.buildActivity(ForgotPwdActivity::class.java).setup().get()
        val email = page.findViewById<EditText>(R.id.ed_login_email)
        val send = page.findViewById<View>(R.id.btn_send)

        email.setText("mum@exa^mple.com")
        send.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_login_email_tip).visibility)
        assertTrue(server.resetMailsSent().isEmpty())

        email.setText("nobody@example.com")
        send.performClick()
        val notRegistered = page.findViewById<TextView>(R.id.tv_tip_not_email)
        Host.waitUntil("the not-registered tip") { notRegistered.visibility == View.VISIBLE }
        val signUp = (notRegistered.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        signUp.onClick(notRegistered)
        val signUpPage = Host.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, signUpPage.component!!.className)
        assertFalse(signUpPage.getBooleanExtra("isSignIn", true))

        email.setText("mum.lee@example.com")
        send.performClick()
        Host.waitUntil("the mail to be sent") { page.isFinishing }
        assertEquals(page.getString(R.string.login_submit_forgot_pwd), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("mum.lee@example.com"), server.resetMailsSent())
    }
}
