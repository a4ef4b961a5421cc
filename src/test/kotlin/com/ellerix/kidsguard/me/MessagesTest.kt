package com.ellerix.kidsguard.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ellerix.kidsguard.data.data.database.Db
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.me.acivity.MessagesActivity
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Messages: notifications (paged, marked seen, open their page) and hot tips (read marks kept in Db). */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private fun MessagesActivity.list(type: Int): RecyclerView = supportFragmentManager.fragments
        .first { it.arguments?.getInt("TYPE_MSG") == type }.requireView().findViewById(R.id.recyclerView)

    @Test
    fun notificationOpensItsPageAndIsSeen_hotTipIsMarkedRead() {
        val server = Host.signedIn()
        UserManager.getInstance().setEmail("mum@example.com")
        server.notify("mum@example.com", "Welcome", "Bind your child's phone to start.", 1)
        server.notify("mum@example.com", "Try Premium", "All tools for 12 months.", 3)

        val page = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val notifications = page.list(1)
        Host.waitUntil("the notifications") { notifications.adapter?.itemCount == 2 }
        val spinner = (notifications.parent as View).findViewById<SwipeRefreshLayout>(R.id.sl_refresh)
        Host.waitUntil("the spinner to stop") { !spinner.isRefreshing }
        assertTrue(Host.canTap(notifications))
        // the newest first: "Try Premium" opens the buy page
        notifications.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(BuyProductActivity::class.java.name, Host.nextStartedActivity().component!!.className)
        Host.waitUntil("the notification to be seen") {
            runBlocking { Api.with(MeApi::class.java).getSystemMessage(1, 20) }.data!!.list.first().is_see == 1
        }

        val tips = page.list(2)
        Host.waitUntil("the hot tips") { tips.adapter?.itemCount == 2 }
        assertTrue(Db.queryHotTipsIsRead(1).isNullOrEmpty())
        tips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_content).performClick()
        assertEquals(1, Db.queryHotTipsIsRead(1)!!.size)
    }

    @Test
    fun laterNotificationPagesFollowOnWithoutRepeats() {
        val server = Host.signedIn()
        UserManager.getInstance().setEmail("mum@example.com")
        repeat(80) { server.notify("mum@example.com", "Notice $it", "", 1) }
        val notifications = Robolectric.buildActivity(MessagesActivity::class.java).setup().get().list(1)
        // scrolled to the end until every notice is in: the first page is as long as the others
        Host.waitUntil("all 80 notifications") {
            notifications.adapter?.let { notifications.scrollToPosition(it.itemCount - 1); it.itemCount >= 80 } == true
        }
        assertEquals(80, notifications.adapter!!.itemCount)
    }
}
