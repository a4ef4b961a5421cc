package com.ellerix.kidsguard.testing

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.app.Application
import android.view.View
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The host's part for tests: the server stand-in (started once per JVM, emptied per test) and
 * waiting while the main looper runs what the app's coroutines and ARouter post to it.
 */
object Host {
    fun server(): StubServer = StubServer.startOnce().also { it.reset() }

    /** The server with a new account whose token the app holds, as after a sign-in. */
    fun signedIn(email: String = "mum@example.com"): StubServer = server().also {
        it.register(email, "secret12")
        Api.token = it.tokenOf(email)!!
    }

    /** As signedIn, and the account's profile kept by UserManager, as the sign-in pages do. */
    fun signedInWithProfile(email: String = "mum@example.com"): StubServer = signedIn(email).also {
        val user = runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!
        UserManager.getInstance().updateUserInfo(user.user_nickname, user.avatar, user.user_login,
            user.subscription.product_name, user.subscription.is_vip, user.subscription.expired_time,
            user.subscription.is_auto_renewal, user.subscription.min_average_price, user.user_email, user.distance_unit_type)
    }

    /** As signedInWithProfile, with these child devices of the data file bound and in the app's device list. */
    fun withDevices(vararg deviceCodes: String, email: String = "mum@example.com"): StubServer =
        signedInWithProfile(email).also { server ->
            deviceCodes.forEach { server.bindDevice(email, it) }
            DeviceManager.getInstance().updateDeviceInfo(runBlocking { Api.with(MainApi::class.java).getDeviceList() }.data!!.devices)
        }

    /** The app's live link to the child device, opened as the rule pages open it, and up. */
    fun liveLink(deviceCode: String) {
        var up = false
        RuleUpdateHelper.connectTimeout(deviceCode, { up = true }, {})
        waitUntil("the live link") { up }
    }

    fun app(): Application = RuntimeEnvironment.getApplication()

    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The next activity the app started (from any context), waiting for it. */
    fun nextStartedActivity(timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        waitUntil("an activity to start", timeoutMs) {
            intent = shadowOf(app()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Whether a user can see and tap [view] once the screen is laid out: shown, with a size, inside its window. */
    fun canTap(view: View): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return view.isShown && view.getGlobalVisibleRect(Rect())
    }
}
