package com.ellerix.kidsguard.push

import android.app.NotificationManager
import android.content.Context
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.activity.UsageReportActivity
import com.ellerix.kidsguard.testing.Host
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.MyFirebaseService

/** F1: the push token reaches the server from the main page; a push message becomes a notification that opens its page. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun tokenIsUploaded_messageShowsANotificationOpeningItsPage() {
        val server = Host.signedInWithProfile()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.waitUntil("the push token on the server") { server.pushTokenOf("mum@example.com")?.startsWith("device-") == true }

        Robolectric.setupService(MyFirebaseService::class.java)
            .onMessageReceived(RemoteMessage(mapOf("customer_data" to """{"app_page_id":4}"""), "Usage report", "See how Lily used her phone."))
        val manager = Host.app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Usage report", shadowOf(notification).contentTitle)
        assertEquals(UsageReportActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
