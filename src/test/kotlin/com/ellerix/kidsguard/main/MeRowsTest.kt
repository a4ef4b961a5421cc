package com.ellerix.kidsguard.main

import android.view.View
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.me.acivity.MessagesActivity
import com.ellerix.kidsguard.testing.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A row of the Me tab opens its page (here the messages). */
@RunWith(RobolectricTestRunner::class)
class MeRowsTest {

    @Test
    fun messagesRowOpensTheMessages() {
        Host.signedInWithProfile()
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        page.findViewById<BottomNavigationView>(R.id.bnv_dashboard).selectedItemId = R.id.navigation_mine
        Host.waitUntil("the Me tab") { page.findViewById<View>(R.id.tv_me_message) != null }
        page.findViewById<View>(R.id.tv_me_message).performClick()
        assertEquals(MessagesActivity::class.java.name, Host.nextStartedActivity().component!!.className)
    }
}
