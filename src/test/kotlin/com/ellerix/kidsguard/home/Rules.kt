package com.ellerix.kidsguard.home

import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.home.viewmodel.AppLimitSetRuleViewModel
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking

/** The current device's app rules on the server, set and read through the app's own calls. */
object Rules {
    fun add(type: Int, appIds: List<Int>, vararg schedules: Triple<String, String, String>) {
        val apps = appIds.map { AppBean().apply { id = it } }
        val rules = schedules.map { (week, start, end) ->
            AppLimitBean.RuleListBean().apply { this.week = week; start_period = start; end_period = end; status = 1 }
        }
        val body = AppLimitSetRuleViewModel().buildRequestBody(deviceId(), type, apps, rules)
        check(runBlocking { Api.with(HomeApi::class.java).addAppRestrict(body) }.code == 200)
    }

    fun onServer(): AppLimitBean = runBlocking { Api.with(HomeApi::class.java).getAppRestrictList(deviceId()) }.data!!

    private fun deviceId() = DeviceManager.getInstance().currentDevice!!.device_id
}

/** The row at this position, after laying the list out (its page may have no size here). */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    val exactly = android.view.View.MeasureSpec.EXACTLY
    measure(android.view.View.MeasureSpec.makeMeasureSpec(400, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly))
    layout(0, 0, 400, 1000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
