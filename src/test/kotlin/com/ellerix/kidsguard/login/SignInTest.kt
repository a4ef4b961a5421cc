package com.ellerix.kidsguard.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sign up and sign in by e-mail on LoginActivity (route /login/loginPage). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private fun open(signIn: Boolean): LoginActivity {
        val intent = Intent(Host.app(), LoginActivity::class.java).putExtra("isSignIn", signIn)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun LoginActivity.edit(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LoginActivity.leave(id: Int) = onFocusChange(findViewById(id), false)

    private fun LoginActivity.shownTip(id: Int): String? =
        findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun signUpChecksFieldsSuggestsDomainsAndSignsUp() {
        val server = Host.server()
        val page = open(signIn = false)
        val button = page.findViewById<View>(R.id.btn_login)
        assertTrue(listOf(R.id.ed_login_email, R.id.ed_login_pwd, R.id.ed_login_pwd_confirm, R.id.btn_login, R.id.tv_change_state)
            .all { Host.canTap(page.findViewById(it)) })

        page.edit(R.id.ed_login_email, "mum@g")
        val suggestions = page.findViewById<RecyclerView>(R.id.rv_forecast)
        assertEquals(View.VISIBLE, suggestions.visibility)
        assertEquals("mum@gmail.com", (suggestions.adapter as BaseRecyclerViewAdapter<*, *>).getItemBean(0))
        page.leave(R.id.ed_login_email)
        assertEquals(page.getString(R.string.login_email_valid), page.shownTip(R.id.tv_login_email_tip))

        page.edit(R.id.ed_login_email, "mum@example.com")
        page.edit(R.id.ed_login_pwd, "123")
        page.leave(R.id.ed_login_pwd)
        assertEquals(page.getString(R.string.login_pwd_valid), page.shownTip(R.id.tv_login_pwd_tip))
        assertEquals(0.5f, button.alpha)

        page.edit(R.id.ed_login_pwd, "secret12")
        page.edit(R.id.ed_login_pwd_confirm, "secret13")
        page.leave(R.id.ed_login_pwd_confirm)
        assertEquals(page.getString(R.string.login_pwd_confirm_valid), page.shownTip(R.id.tv_login_pwd_confirm_tip))
        button.performClick()
        assertEquals(page.getString(R.string.login_pwd_confirm_valid), page.shownTip(R.id.tv_login_pwd_confirm_tip))

        page.edit(R.id.ed_login_pwd_confirm, "secret12")
        assertEquals(1.0f, button.alpha)
        button.performClick()
        Host.waitUntil("sign-up") { page.isFinishing }
        assertEquals(server.tokenOf("mum@example.com"), Api.token)
        assertEquals("mum@example.com", UserManager.getInstance().getEmail())
        assertEquals("mum", UserManager.getInstance().getUserInfo().nickName)

        val again = open(signIn = false)
        again.edit(R.id.ed_login_email, "mum@example.com")
        again.edit(R.id.ed_login_pwd, "other123")
        again.edit(R.id.ed_login_pwd_confirm, "other123")
        again.findViewById<View>(R.id.btn_login).performClick()
        Host.waitUntil("the e-mail-taken tip") { again.shownTip(R.id.tv_login_email_tip) != null }
        assertTrue(again.shownTip(R.id.tv_login_email_tip)!!.startsWith(again.getString(R.string.tip_email_exist1)))
    }

    @Test
    fun signInShowsTheServersMessageOnAWrongPasswordAndSignsInWithTheRightOne() {
        val server = Host.server()
        server.register("dad@example.com", "right123")
        val page = open(signIn = true)
        assertEquals(page.getString(R.string.sign_in), page.findViewById<TextView>(R.id.btn_login).text.toString())
        // the sign-in form has no password confirmation
        assertFalse(page.findViewById<View>(R.id.ed_login_pwd_confirm).isShown)

        page.edit(R.id.ed_login_email, "dad@example.com")
        page.edit(R.id.ed_login_pwd, "wrong123")
        page.findViewById<View>(R.id.btn_login).performClick()
        Host.waitUntil("the server's message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast())
        assertTrue(Api.token.isBlank())

        // a pasted password loses its spaces, then is cut to 16 characters
        page.edit(R.id.ed_login_pwd, "right 1234567890123")
        assertEquals("right12345678901", page.findViewById<EditText>(R.id.ed_login_pwd).text.toString())
        page.edit(R.id.ed_login_pwd, "right123")
        page.findViewById<View>(R.id.btn_login).performClick()
        Host.waitUntil("sign-in") { page.isFinishing }
        assertEquals(server.tokenOf("dad@example.com"), Api.token)
    }
}
