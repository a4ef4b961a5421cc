package com.dravorix.ntp

/**
 * Time source for the app's clocks. It is read on the main thread, so it answers from the local
 * clock and never waits on the network.
 */
class NTPClient {
    fun getTimeNow(): Long = System.currentTimeMillis()
}
