package com.ellerix.kidsguard.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ellerix.kidsguard.login.activity.BindEmailActivity
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.testing.Host
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Facebook sign-in; an account the server does not know and with no e-mail binds one. */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {

    @Test
    fun facebookAccountWithoutEmailGoesToBindEmail() {
        Host.server()
        // the device creates the manifest's content providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.parent.famiguard.FacebookInitProvider")
        val page = Robolectric.buildActivity(
            LoginActivity::class.java, Intent(Host.app(), LoginActivity::class.java).putExtra("isSignIn", true)
        ).setup().get()
        val facebook = page.findViewById<View>(R.id.btn_login_facebook)
        assertTrue(Host.canTap(facebook))
        facebook.performClick()
        val started = shadowOf(page).nextStartedActivityForResult
        assertNotNull(started)
        // what Facebook's login screen hands back: a token for user fb-300
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken("fb-token", request.applicationId, "fb-300", listOf("public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, data)

        var bind: Intent? = null
        Host.waitUntil("the bind e-mail page") {
            bind = shadowOf(page).nextStartedActivityForResult?.intent
            bind != null
        }
        assertEquals(BindEmailActivity::class.java.name, bind!!.component!!.className)
        assertEquals("fb-300", bind!!.getStringExtra("openId"))
        assertEquals("facebook", bind!!.getStringExtra("snsType"))
    }
}
