/*
 * Debounces clicks per view id. The action runs only if more than 5000 ms have passed since the
 * last tap, and every tap, even a skipped one, restarts the wait.
 */
@file:JvmName("UsageReportActivityKt")

package com.ellerix.kidsguard.main.activity

import android.view.View

val clickCacheMap = HashMap<Int, Long>() // 单击事件防抖缓存

fun View.singleClick(click: () -> Unit) {
    setOnClickListener {
        val lastClickMillis = clickCacheMap[this.id] ?: 0L
        val nowMillis = System.currentTimeMillis()
        if (nowMillis - lastClickMillis > 5000) {
            click()
        }
        clickCacheMap[this.id] = nowMillis
    }
}
