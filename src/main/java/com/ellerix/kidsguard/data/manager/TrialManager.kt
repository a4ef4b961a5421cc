/*
 * Tracks two trial allowances in a persistent store named "TrialInfo": one lock-screen use per
 * calendar day, and a screen-capture countdown that starts at MAX_TRIAL_SCREEN_CAPTURE_COUNT. The
 * daily check compares today's formatted date with the formatted date of the last stored use, and
 * setTodayTrialLockScreenUsed records that use. Capture reads fall back to 5 when nothing is
 * stored. Each recorded capture decrements the count, saves it, and pushes it to the LiveData,
 * which init seeds from the store.
 */
package com.ellerix.kidsguard.data.manager

import androidx.lifecycle.MutableLiveData
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.data.store.createStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrialManager {

    companion object {
        val instance: TrialManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TrialManager()
        }

        const val MAX_TRIAL_SCREEN_CAPTURE_COUNT = 5
    }

    private val mTrialStore by lazy {
        createStore(BaseApplication.appContext, "TrialInfo")
    }

    var trialScreenCaptureCountLiveData : MutableLiveData<Int> = MutableLiveData()

    init {
        trialScreenCaptureCountLiveData.value = getTrialScreenCaptureCount()
    }

    fun checkTrialLockScreenToday():Boolean{
        // Days are compared as formatted strings in the device's default time zone, so a new day
        // starts at local midnight, not 24 hours after the last use.
        val locktime = SimpleDateFormat("MMM dd yyyy", Locale.US)
        val lastLock = mTrialStore.getLong("lock_screen_timestamp",0)

        //没有锁过屏
        if(lastLock == 0L){
            return true
        }

        val nowDate = locktime.format(Date(System.currentTimeMillis()))
        //不是同一天，则表示今天没试过
        if(!nowDate.equals(locktime.format(Date(lastLock)))){
            return true
        }

        return false
    }

    fun setTodayTrialLockScreenUsed(){
        mTrialStore.edit()
            .putLong("lock_screen_timestamp", System.currentTimeMillis())
            .sync()
    }

    fun checkCanTrialScreenCapture():Boolean{
        // With no stored count the default 5 applies, so a fresh install allows five captures: 5,
        // 4, 3, 2, 1 pass this check and 0 fails it.
        val count = mTrialStore.getInt("screen_screen_count", MAX_TRIAL_SCREEN_CAPTURE_COUNT)
        return count > 0
    }

    fun getTrialScreenCaptureCount():Int{
        return mTrialStore.getInt("screen_screen_count", MAX_TRIAL_SCREEN_CAPTURE_COUNT)
    }

    fun setTrialScreenCaptureUseOnce(){
        var count = mTrialStore.getInt("screen_screen_count", MAX_TRIAL_SCREEN_CAPTURE_COUNT)
        count--
        mTrialStore.edit()
            .putInt("screen_screen_count", count)
            .sync()
        // Assigning value directly needs the main thread, unlike UserManager's publish, which also
        // handles background callers.
        trialScreenCaptureCountLiveData.value = count
    }

}
