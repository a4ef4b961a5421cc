package com.ellerix.kidsguard.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ellerix.kidsguard.login.activity.BindEmailActivity
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Google sign-in, and binding an e-mail when the account gives none. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartySignInTest {

    /** What Google's sign-in screen hands back for an account. */
    private fun googleAnswers(page: LoginActivity, id: String, email: String?) {
        val google = page.findViewById<View>(R.id.btn_login_google)
        assertTrue(Host.canTap(google))
        google.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        assertNotNull(request)
        val account = GoogleSignInAccount.zaa(id, null, email, "Pat", "Pat", "Lee", null, Long.MAX_VALUE / 1000, id, emptySet<com.google.android.gms.common.api.Scope>())
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    private fun openLogin() = Robolectric.buildActivity(
        LoginActivity::class.java, Intent(Host.app(), LoginActivity::class.java).putExtra("isSignIn", true)
    ).setup().get()

    @Test
    fun googleAccountWithEmailSignsIn() {
        val server = Host.server()
        val page = openLogin()
        googleAnswers(page, "g-100", "pat@gmail.com")
        Host.waitUntil("sign-in") { page.isFinishing }
        assertEquals(server.tokenOf("pat@gmail.com"), Api.token)
    }

    @Test
    fun googleAccountWithoutEmailBindsOne() {
        val server = Host.server()
        server.register("taken@example.com", "secret12")
        val page = openLogin()
        googleAnswers(page, "g-200", null)
        var bind: Intent? = null
        Host.waitUntil("the bind e-mail page") {
            bind = shadowOf(page).nextStartedActivityForResult?.intent
            bind != null
        }
        assertEquals(BindEmailActivity::class.java.name, bind!!.component!!.className)
        assertEquals("google", bind!!.getStringExtra("snsType"))

        val bindPage = Robolectric.buildActivity(BindEmailActivity::class.java, bind).setup().get()
        val email = bindPage.findViewById<EditText>(R.id.et_email)
        assertTrue(Host.canTap(email))
        email.setText("taken@example.com")
        bindPage.findViewById<View>(R.id.btn_enter).performClick()
        Host.waitUntil("the e-mail-taken toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(bindPage.getString(R.string.tip_email_exist1), ShadowToast.getTextOfLatestToast())
        assertTrue(Api.token.isBlank())

        email.setText("pat.lee@example.com")
        bindPage.findViewById<View>(R.id.btn_enter).performClick()
        Host.waitUntil("sign-in") { bindPage.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bindPage).resultCode)
        assertEquals(server.tokenOf("pat.lee@example.com"), Api.token)
    }
}
