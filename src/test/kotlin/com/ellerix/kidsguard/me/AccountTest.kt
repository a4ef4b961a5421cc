package com.ellerix.kidsguard.me

import android.view.View
import android.widget.TextView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.me.acivity.AccountActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The account page (profile, plan, log out). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun signedIn() {
        Host.signedInWithProfile()
    }

    @Test
    fun accountShowsProfileAndFreePlan_thenLogsOut() {
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertEquals("mum@example.com", page.findViewById<TextView>(R.id.tv_account_id).text.toString())
        assertEquals("mum", page.findViewById<TextView>(R.id.tv_parent_name).text.toString())
        assertEquals(page.getString(R.string.free_plan), page.findViewById<TextView>(R.id.tv_plan).text.toString())
        // a free plan has no expiry and no renewal rows
        assertFalse(page.findViewById<View>(R.id.tv_expration_date_title).isShown)
        assertFalse(page.findViewById<View>(R.id.tv_auto_renewal).isShown)

        page.findViewById<View>(R.id.tv_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<View>(R.id.tv_dialog_common_confirm).performClick()
        val signIn = Host.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, signIn.component!!.className)
        assertTrue(signIn.getBooleanExtra("isSignIn", false))
        assertTrue(Api.token.isBlank())
        // the profile kept in memory goes too
        assertEquals(null, UserManager.getInstance().getUserInfo().nickName)
    }
}
