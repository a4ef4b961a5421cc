/*
 * Keeps a process-wide registry of live activities in creation order, plus a separate list of
 * those currently resumed. BasActivity adds and removes itself from its lifecycle callbacks. The
 * close, lookup and wake-up helpers all read the same list and treat its last element as the
 * newest activity. Both lists are plain ArrayLists with no locking.
 */
package com.ellerix.kidsguard.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

object AppManager {
    private val mActivityList : MutableList<Activity> = ArrayList()
    private val mFrontActivityList : MutableList<Activity> = ArrayList()

    fun addActivity(activity: Activity) {
        mActivityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    /**
     * 关闭之前的Activity
     */
    fun closePreActivity() {
        // Walks from newest to oldest and finishes every activity except the one at index 0, the
        // earliest registered; with three entries, indices 2 and 1 are finished.
        for (index in mActivityList.indices.reversed()) {
            if (index > 0) {
                mActivityList[index].finish()
            }
        }
    }

    /**
     * 关闭所有Activity(如果有Last Activity不为null，再结束Last Activity)
     */
    fun closeAllActivity(runnable:(Activity?)->Unit) {
        // All but the newest are finished first; the newest, or null when the list is empty, goes
        // to runnable and is finished only after the callback returns.
        var lastActivity: Activity? = null
        if (mActivityList.size > 0) {
            for (index in mActivityList.indices) {
                val activity = mActivityList[index]
                if (index == mActivityList.size - 1) {
                    lastActivity = activity
                } else {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                }
            }
        }

        runnable.invoke(lastActivity)

        lastActivity?.takeIf {
            !it.isFinishing
        }?.finish()
    }

    /**
     * 关闭除了那个Activity以外的全部
     */
    fun closeExcludeActivity(activity: Activity) {
        for (index in mActivityList.indices.reversed()) {
            val each = mActivityList[index]
            // Identity comparison, so only that exact instance survives.
            if (each !== activity) {
                each.finish()
            }
        }
    }

    val firstActivity: Activity?
        /********************
         * 获取Activity
         */
        get() = if (mActivityList.size > 0) {
            mActivityList[mActivityList.size - 1]
        } else null

    /**
     * Index小标从1开始
     */
    fun getIndexActivity(index: Int): Activity? =
        if (mActivityList.size >= index) {
            // Counts back from the newest: with size 3, index 1 gives element 2 and index 3 gives
            // element 0.
            mActivityList[mActivityList.size - index]
        } else null


    /**
     * 记录当前展示在前台的界面
     */
    fun onActivityResumed(activity: Activity) {
        mFrontActivityList.add(activity)
    }

    fun onActivityPaused(activity: Activity) {
        mFrontActivityList.remove(activity)
    }

    /**
     * True while at least one activity has resumed and not yet paused.
     */
    fun isAppInFront(): Boolean = !isEmpty(mFrontActivityList)

    fun <E> isEmpty(collection: Collection<E>?): Boolean = collection?.isEmpty() ?: true

    /**
     * 使用此方法来唤醒app
     */
    fun goAppInFront(context: Context) {
        // 本应用管理类保存了应用的开启的全部Activity，
        // 所以直接判断集合的长度是不是大于0即可判断应用是否已经退出或者被用户杀死在后台
        val size = mActivityList.size
        // Brings the newest activity's task forward; an empty list does nothing, and any exception
        // from the system call is swallowed.
        if (size > 0) {
            val firstActivity = mActivityList[size-1]
            try {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(firstActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
            }
        }
    }
}
