/*
 * Fetches the permission states for a child device through MeApi and publishes them in
 * permissionList as a parsed list. The server sends permission_data as a JSON string, which is
 * decoded into List<PermissionStatus> with the shared Moshi instance. A failed request or an empty
 * string posts null, while whitespace-only data or a JSON null posts an empty list. The finally
 * block calls hideLoading after either branch.
 */
package com.ellerix.kidsguard.me.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.data.PermissionStatus
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.util.sMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

class CheckPermissionViewModel : BaseViewModel() {

    /**
     * Null means the request failed or permission_data was empty. Otherwise this holds the decoded
     * list, which may be empty.
     */
    val permissionList = MutableLiveData<List<PermissionStatus>?>()

    fun getPermissionList(deviceCode: String) {
        viewModelScope.launch {
            val api = Api.with(MeApi::class.java)
            api.getChildPermission(deviceCode)
                .success {
                    val permissionData = it.permission_data
                    // An empty string posts null. A whitespace-only string such as "  " (length 2)
                    // passes this check and the isBlank branch turns it into an empty list.
                    if (permissionData.length > 0) {
                        // Blank data maps to an empty list; otherwise parse the JSON array
                        val permissionList: List<PermissionStatus> = if (permissionData.isBlank()) {
                            emptyList()
                        } else {
                            // A parameterized List<PermissionStatus> type is needed because, with
                            // type erasure, List::class alone does not tell Moshi the element
                            // type.
                            val type: ParameterizedType =
                                Types.newParameterizedType(List::class.java, PermissionStatus::class.java)
                            val adapter: JsonAdapter<List<PermissionStatus>> = sMoshi.adapter(type)
                            // fromJson returns null when the input is the JSON literal null, and
                            // that case becomes an empty list.
                            adapter.fromJson(permissionData) ?: emptyList()
                        }
                        // postValue hands the value to the main thread, where observers receive
                        // it.
                        this@CheckPermissionViewModel.permissionList.postValue(permissionList)
                        Log.e("aa", it.permission_data)
                    } else {
                        this@CheckPermissionViewModel.permissionList.postValue(null)
                    }
                }.error { _, s ->
                    toast(s)
                    this@CheckPermissionViewModel.permissionList.postValue(null)
                }.finally {
                    hideLoading()
                }
        }
    }

}
