/*
 * Builds JSON request bodies for app restriction groups and sends them through HomeApi to add or
 * edit rules for the currently selected device. Each of the three public actions launches in
 * viewModelScope, shows loading, then calls the API. On success it broadcasts a
 * "restrict_group_change" update and sets saveSuccess to true. On error it hides loading and
 * toasts the server message. buildRequestBody is shared by all three actions and decides which
 * optional keys appear in the payload.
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
import com.ellerix.kidsguard.net.Api

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class AppLimitSetRuleViewModel : BaseViewModel() {

    /**
     * Set to true after any successful add or edit, so observers of saveSuccess cannot tell which
     * of the three calls succeeded.
     */
    private val mAddSuccessLiveData = MutableLiveData<Boolean>()

    val saveSuccess: LiveData<Boolean>
        get() {
            return mAddSuccessLiveData
        }

    private val mDelSuccessLiveData = MutableLiveData<Boolean>()

    val delSuccess: LiveData<Boolean>
        get() {
            return mDelSuccessLiveData
        }

    fun addAppRule(
        type: Int,
        appids: List<AppBean>,
        rules: List<AppLimitBean.RuleListBean>?
    ) {
        viewModelScope.launch {
            // With no selected device the coroutine returns before showing loading, so no request
            // is sent and no LiveData changes.
            val currentDevice = DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            val addRequest =
                Api.with(HomeApi::class.java).addAppRestrict(
                    buildRequestBody(
                        currentDevice.device_id,
                        type,
                        appids,
                        rules
                    )
                )
            addRequest.success {
                // Tells other listeners that restriction groups changed before the save flag is
                // set and loading is hidden.
                RuleUpdateHelper.postData("restrict_group_change")
                mAddSuccessLiveData.value = true
                hideLoading()
            }.error { code, msg ->
                hideLoading()
                // The error code is ignored and only the message is shown.
                toast(msg)
            }
        }
    }

    /**
     * groupid becomes app_restriction_id in the body, but a groupid of 0 is treated as absent, so
     * that key would be left out.
     */
    fun editGroup(
        groupid: Int,
        type: Int,
        appids: List<AppBean>,
        rules: List<AppLimitBean.RuleListBean>?
    ) {
        viewModelScope.launch {
            val currentDevice = DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            val addRequest =
                Api.with(HomeApi::class.java).editAppRestrict(
                    buildRequestBody(
                        currentDevice.device_id,
                        type,
                        appids,
                        rules,
                        groupid
                    )
                )
            addRequest.success {
                RuleUpdateHelper.postData("restrict_group_change")
                mAddSuccessLiveData.value = true
                hideLoading()
            }.error { code, msg ->
                hideLoading()
                toast(msg)
            }
        }
    }

    /**
     * Sends to the add endpoint with groupid 0, so no app_restriction_id is included, and a
     * non-empty delIds is sent as del_app_restriction_id.
     */
    fun editBlockGroup(
        type: Int,
        appids: List<AppBean>,
        rules: List<AppLimitBean.RuleListBean>?,
        delIds: String
    ) {
        viewModelScope.launch {
            val currentDevice = DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            val addRequest =
                Api.with(HomeApi::class.java).addAppRestrict(
                    buildRequestBody(
                        currentDevice.device_id,
                        type,
                        appids,
                        rules,
                        0,
                        delIds
                    )
                )
            addRequest.success {
                RuleUpdateHelper.postData("restrict_group_change")
                mAddSuccessLiveData.value = true
                hideLoading()
            }.error { code, msg ->
                hideLoading()
                toast(msg)
            }
        }
    }

    /**
     * Only type, application_ids and device_id are always present. For example, groupid 5, one
     * rule with itemType 0 and an empty delete id gives type, app_restriction_id 5,
     * application_ids, a one-element rules array and device_id.
     */
    fun buildRequestBody(
        deviceid: Int,
        type: Int,
        appids: List<AppBean>,
        rules: List<AppLimitBean.RuleListBean>?,
        groupid: Int? = 0,
        del_app_restriction_id: String? = ""
    ): RequestBody {
        val appidArray = JSONArray()
        appids.forEach {
            appidArray.put(it.id)
        }
        var ruleArray: JSONArray? = null
        // A null or empty rule list leaves ruleArray null, so "rules" is omitted entirely rather
        // than sent as an empty array.
        if (!rules.isNullOrEmpty()) {
            ruleArray = JSONArray()
            rules.forEach {
                // Only rules with itemType 0 are serialized, so a non-empty list holding only
                // other item types still sends "rules" as an empty array.
                if (it.itemType == 0) {
                    val week = JSONObject()
                    week.put("week", it.week)
                    week.put("start_period", it.start_period)
                    week.put("end_period", it.end_period)
                    week.put("status", it.status)
                    ruleArray.put(week)
                }
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        // 0, the default, is the marker for no existing group.
        if (groupid != 0) {
            jsonObject.put("app_restriction_id", groupid)
        }
        jsonObject.put("application_ids", appidArray)
        if (ruleArray != null) {
            jsonObject.put("rules", ruleArray)
        }
        // The default empty string leaves this key out.
        if (!del_app_restriction_id.isNullOrEmpty())
            jsonObject.put("del_app_restriction_id", del_app_restriction_id)
        jsonObject.put("device_id", deviceid)
        // The JSON is sent as the raw request body with an application/json media type.
        return jsonObject.toString().toRequestBody("application/json".toMediaType())
    }
}
