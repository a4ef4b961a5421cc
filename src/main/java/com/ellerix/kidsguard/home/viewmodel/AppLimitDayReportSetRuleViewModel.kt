/*
 * Loads one app's restriction for the current device and saves app restriction edits, publishing
 * results through LiveData. Both requests resolve the current device, show loading, call HomeApi
 * through Api, then either publish the result or hide loading and toast the error message. editApp
 * turns its arguments into a JSON body with buildRequestBody, and after a successful save notifies
 * RuleUpdateHelper before setting success.
 */
package com.ellerix.kidsguard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.home.data.SingleAppLimitBean
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class AppLimitDayReportSetRuleViewModel : BaseViewModel() {
    private val appBeanLiveData = MutableLiveData<SingleAppLimitBean>()
    val mAppBeanLiveData: LiveData<SingleAppLimitBean> = appBeanLiveData

    private val mSuccessLiveData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mSuccessLiveData


    fun getSingleAppInfo(packageName: String) {
        viewModelScope.launch {
            // Without a current device the call ends quietly, with no loading indicator, no
            // request and no LiveData update.
            val device = DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            val resp= Api.with(HomeApi::class.java)
                .getSingleAppRestrict(device.device_id, packageName)
            resp.success{
                appBeanLiveData.value = it
                hideLoading()
            }.error { err, errMsg ->
                hideLoading()
                toast(errMsg)
            }
        }
    }


    fun editApp(type: Int, appids: List<AppBean>, rules: List<AppLimitBean.RuleListBean>?) {
        viewModelScope.launch {
            val device =
                DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            val response = Api.with(HomeApi::class.java)
                .addAppRestrict(buildRequestBody(device.device_id, type, appids, rules))

            response.success {
                // Tells RuleUpdateHelper listeners that restriction groups changed, then reports
                // success to observers.
                RuleUpdateHelper.postData("restrict_group_change")
                mSuccessLiveData.value = true
                hideLoading()
            }.error { err, errMsg ->
                hideLoading()
                toast(errMsg)
            }

        }
    }

    fun buildRequestBody(
        deviceid: Int,
        type: Int,
        appids: List<AppBean>,
        rules: List<AppLimitBean.RuleListBean>?,
        groupid: Int? = 0,
        del_app_restriction_id: String? = ""
    ): RequestBody {
        // Only each app's id is sent, in list order, and an empty list gives an empty
        // application_ids array.
        val appidArray = JSONArray()
        appids.forEach {
            appidArray.put(it.id)
        }
        var rulesArray: JSONArray? = null
        // Null or empty rules leave out the rules key, but a non-empty list whose entries all have
        // another itemType still sends an empty array.
        if (!rules.isNullOrEmpty()) {
            rulesArray = JSONArray()
            rules.forEach {
                // Only entries with itemType 0 are serialized, each with its week, period bounds
                // and status.
                if (it.itemType == 0) {
                    val pobj = JSONObject()
                    pobj.put("week", it.week)
                    pobj.put("start_period", it.start_period)
                    pobj.put("end_period", it.end_period)
                    pobj.put("status", it.status)
                    rulesArray.put(pobj)
                }
            }
        }

        val finalObj = JSONObject()
        finalObj.put("type", type)
        //不传这个字段代表是新建组，分组id用0确定创建
        if (groupid == null || groupid != 0) {
            // For example, groupid 12 writes "app_restriction_id": 12 into the body.
            finalObj.put("app_restriction_id", groupid)
        }
        finalObj.put("application_ids", appidArray)
        if (rulesArray != null)
            finalObj.put("rules", rulesArray)
        //若非空说明要删除重定时的list
        if (!del_app_restriction_id.isNullOrEmpty()) {
            finalObj.put("del_app_restriction_id", del_app_restriction_id)
        }
        // device_id is added last, and the whole object is sent as JSON text with an
        // application/json media type.
        finalObj.put("device_id", deviceid)
        return finalObj.toString().toRequestBody("application/json".toMediaType())
    }
}
