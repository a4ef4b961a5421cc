package com.ellerix.kidsguard.push

import android.content.Intent
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** F1: a push message tapped while the app was closed reaches the main page, is marked seen and opens its page. */
@RunWith(RobolectricTestRunner::class)
class PushOpenedTest {

    @Test
    fun customerDataOpensItsPageAndIsSeen() {
        val server = Host.signedInWithProfile()
        server.notify("mum@example.com", "Half price", "Plans are half price today.", 3)
        val id = runBlocking { Api.with(MainApi::class.java).getSystemMessage(1, 20) }.data!!.list.single().id
        val start = Intent(Host.app(), MainActivity::class.java).putExtra("customer_data", """{"app_page_id":3,"message_id":$id}""")
        Robolectric.buildActivity(MainActivity::class.java, start).setup()
        assertEquals(BuyProductActivity::class.java.name, Host.nextStartedActivity().component!!.className)
        Host.waitUntil("the message seen") {
            runBlocking { Api.with(MainApi::class.java).getSystemMessage(1, 20) }.data!!.list.single().is_see == 1
        }
    }
}
