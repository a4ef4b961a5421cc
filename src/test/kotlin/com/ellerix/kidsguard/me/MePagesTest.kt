package com.ellerix.kidsguard.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.main.dialog.UpdateDialog
import com.ellerix.kidsguard.me.acivity.AboutActivity
import com.ellerix.kidsguard.me.acivity.DyNamicCodeActivity
import com.ellerix.kidsguard.me.acivity.FeedBackActivity
import com.ellerix.kidsguard.me.acivity.HelpCenterActivity
import com.ellerix.kidsguard.me.acivity.UpdateNickNameActivity
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The account pages: E2 feedback, E4 nickname, E7 dynamic code, E8 about (and the update dialog), E9 help center. */
@RunWith(RobolectricTestRunner::class)
class MePagesTest {
    private lateinit var server: StubServer

    @Before
    fun signedIn() {
        server = Host.signedIn()
    }

    private fun waitForToast(text: String) = Host.waitUntil(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun feedbackNeedsAnEmailThenIsSent() {
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_email).setText("")
        page.findViewById<EditText>(R.id.et_message).setText("The report is great")
        page.findViewById<View>(R.id.btn_submit).performClick()
        waitForToast(page.getString(R.string.feedback_submit_email_empty))

        page.findViewById<EditText>(R.id.et_email).setText("mum@example.com")
        page.findViewById<View>(R.id.btn_submit).performClick()
        waitForToast(page.getString(R.string.feedback_submit_success))
        assertEquals(listOf("mum@example.com: The report is great"), server.feedbackReceived())
    }

    @Test
    fun nicknameIsSaved() {
        val page = Robolectric.buildActivity(UpdateNickNameActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_parent_name).setText("Mummy")
        page.findViewById<View>(R.id.tv_content_back_right).performClick()
        Host.waitUntil("the name to be saved") { page.isFinishing }
        assertEquals("Mummy", runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.user_nickname)
    }

    @Test
    fun dynamicCodeShowsTheServersCode() {
        val page = Robolectric.buildActivity(DyNamicCodeActivity::class.java).setup().get()
        val first = page.findViewById<TextView>(R.id.et_psw1)
        Host.waitUntil("the code") { first.text.isNotEmpty() }
        val shown = listOf(R.id.et_psw1, R.id.et_psw2, R.id.et_psw3, R.id.et_psw4)
            .joinToString("") { page.findViewById<TextView>(it).text.toString() }
        assertEquals(runBlocking { Api.with(MeApi::class.java).getDynamicCode() }.data!!.dynamic_code, shown)
    }

    @Test
    fun aboutShowsWhatIsNewAndFindsNoNewerVersion() {
        val page = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val whatIsNew = page.findViewById<TextView>(R.id.tv_update)
        Host.waitUntil("what is new") { whatIsNew.text.startsWith("What's New:") }
        page.findViewById<View>(R.id.btn_update).performClick()
        waitForToast(page.getString(R.string.no_new_version_to_update))
    }

    @Test
    fun aboutOffersANewerVersion() {
        server.publishVersion("3.1.0", false)
        val page = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        Host.waitUntil("what is new") { page.findViewById<TextView>(R.id.tv_update).text.startsWith("What's New:") }
        page.findViewById<View>(R.id.btn_update).performClick()
        Host.waitUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("v3.1.0", dialog.findViewById<TextView>(com.ellerix.kidsguard.main.R.id.tv_version).text.toString())
    }

    @Test
    fun helpCenterListsTheQuestions() {
        val page = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        Host.waitUntil("the questions") { list.adapter?.itemCount == 3 }
        assertTrue(list.adapter!!.itemCount == 3)
    }
}
