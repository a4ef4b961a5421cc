package com.ellerix.kidsguard.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.ellerix.kidsguard.login.activity.LoginActivity
import com.ellerix.kidsguard.login.activity.PrivacyPolicyDialog
import com.ellerix.kidsguard.login.activity.SplashActivity
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The privacy policy and EULA links open the URLs the server gave. */
@RunWith(RobolectricTestRunner::class)
class PolicyLinksTest {

    private fun TextView.spans() = (text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).toList() }

    @Test
    fun privacyDialogAndSignInPageOpenTheServersUrls() {
        Host.server()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        val desc = dialog.findViewById<TextView>(R.id.tv_pp_dialog_desc)
        val (policy, eula) = desc.spans()

        policy.onClick(desc)
        val policyView = Host.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, policyView.action)
        assertEquals("https://www.parentapp.example/privacy-policy", policyView.dataString)
        eula.onClick(desc)
        assertEquals("https://www.parentapp.example/eula", Host.nextStartedActivity().dataString)

        // the sign-in page's links read the URLs stored from the server
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val tip = page.findViewById<TextView>(R.id.tv_policy_tip)
        val (pagePolicy, pageEula) = tip.spans()
        pagePolicy.onClick(tip)
        assertEquals("https://www.parentapp.example/privacy-policy", Host.nextStartedActivity().dataString)
        pageEula.onClick(tip)
        assertEquals("https://www.parentapp.example/eula", Host.nextStartedActivity().dataString)
    }
}
