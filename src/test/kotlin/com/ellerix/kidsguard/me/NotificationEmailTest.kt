package com.ellerix.kidsguard.me

import android.view.View
import android.widget.EditText
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.me.acivity.UpdateNotificationEmailActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The notification e-mail is checked, then saved. */
@RunWith(RobolectricTestRunner::class)
class NotificationEmailTest {

    @Before
    fun signedIn() {
        Host.signedInWithProfile()
    }

    @Test
    fun notificationEmailIsCheckedThenSaved() {
        val page = Robolectric.buildActivity(UpdateNotificationEmailActivity::class.java).setup().get()
        val email = page.findViewById<EditText>(R.id.et_notification_email)
        assertEquals("mum@example.com", email.text.toString())
        email.setText("mum@exa^mple.com")
        page.findViewById<View>(R.id.tv_content_back_right).performClick()
        Host.waitUntil("the e-mail tip") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.login_email_valid) }

        email.setText("alerts.mum@example.com")
        page.findViewById<View>(R.id.tv_content_back_right).performClick()
        Host.waitUntil("the e-mail to be saved") { page.isFinishing }
        assertEquals("alerts.mum@example.com", UserManager.getInstance().getUserInfo().notificationEmail)
        assertEquals("alerts.mum@example.com", runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.user_email)
    }
}
