package com.ellerix.kidsguard.testing

import android.content.Intent
import android.os.Looper
import android.app.Application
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
}
