/*
 * Loads app-limit data for the current device and publishes it through LiveData for a screen to
 * observe. Each public method launches a coroutine in viewModelScope and returns quietly if
 * DeviceManager has no current device. Otherwise it shows loading, calls HomeApi through Api.with,
 * and writes results into private mutable LiveData that is exposed read-only. getFirstAppList
 * picks between the saved restriction data and a first-time full app list, and reports which one
 * it chose through isListPageLiveData. Both getAppGroupData overloads mark the apps whose ids are
 * in selectID as checked before publishing the list.
 */
package com.ellerix.kidsguard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.data.AppListBean
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class AppLimitListViewModel:BaseViewModel() {
    private val mAppListLiveData = MutableLiveData<List<AppListBean.ListBean>>()
    val appListLiveData:LiveData<List<AppListBean.ListBean>> get() = mAppListLiveData

    private val mAppLimitLiveData = MutableLiveData<AppLimitBean>()
    val appLimitLiveData:LiveData<AppLimitBean> get() = mAppLimitLiveData

    private val mIsListPageLiveData = MutableLiveData<Boolean>()
    val isListPageLiveData:LiveData<Boolean>get() = mIsListPageLiveData

    private val mRequestError=MutableLiveData<Boolean>()
    val mRequestErrorLiveData:LiveData<Boolean> get() = mRequestError

    fun getAppGroupData(groupId:Int,selectID:IntArray?){//列表 && 首次设置APP 编辑
        viewModelScope.launch {
            val currentDevice = DeviceManager.getInstance().currentDevice ?:return@launch
            showLoading()
            // A groupId of -1 selects the plain full list. Any other value fetches the edit list
            // for that group, with the id sent as a string, so 5 becomes "5".
            if (groupId==-1){//所有APP 首次添加
                val data = Api.with(HomeApi::class.java).getAppList(
                    currentDevice.device_id
                )
                data.success {
                    mAppListLiveData.value=it.list
                }.error { code, message ->
                    toast(message)
                }
            }else{//所有APP 编辑
                val data = Api.with(HomeApi::class.java).getAppListWithEdit(
                    currentDevice.device_id,
                    "$groupId"
                )
                data.success {
                    // For every app in every category, isChecked is set when its non-null id
                    // equals any entry of selectID. If selectID is null, nothing is checked. For
                    // example, selectID [3, 7] checks the apps with ids 3 and 7 and leaves the
                    // rest untouched.
                    for (element in it.list) {
                        for (appBean in element.app_list) {
                            selectID?.forEach { it ->
                                if (appBean.id!=null &&appBean.id==it){
                                    appBean.isChecked=true//列表编辑flag

                                }

                            }
                        }

                    }
                    mAppListLiveData.value=it.list
                }.error { code, message ->
                    toast(message)
                }
            }
            // This runs after whichever handler ran, so loading is hidden on both success and
            // error.
            hideLoading()
        }
    }

    /**
     * This overload passes appBeanIds unchanged as the id string and applies the same checking
     * step as the groupId version.
     */
    fun getAppGroupData(appBeanIds:String,selectID:IntArray?){//列表  编辑
        viewModelScope.launch {
            val currentDevice = DeviceManager.getInstance().currentDevice ?:return@launch
            showLoading()
                val data = Api.with(HomeApi::class.java).getAppListWithEdit(
                    currentDevice.device_id,
                    appBeanIds
                )
                data.success {
                    for (element in it.list) {
                        for (appBean in element.app_list) {
                            selectID?.forEach { it ->
                                if (appBean.id!=null &&appBean.id==it){
                                    appBean.isChecked=true//列表编辑flag

                                }

                            }
                        }

                    }
                    mAppListLiveData.value=it.list
                }.error { code, message ->
                    toast(message)
                }

            hideLoading()
        }
    }

    //是否获取了APP数据（先判断是否有了数据）
    fun getFirstAppList(){
        viewModelScope.launch {
            val currentDevice=DeviceManager.getInstance().currentDevice?:return@launch
            showLoading()
            val data=Api.with(HomeApi::class.java).getAppRestrictList(currentDevice.device_id)
            // On error this clears the restriction LiveData to null and hides loading. The chained
            // block then branches on trx.code by itself.
            data.error { code, message ->
                toast(message)
                hideLoading()
                mAppLimitLiveData.value=null
            }.let { trx->
                if (trx.code==200){
                    // A code of 200 with null data throws here.
                    val bean=trx.data!!
                    with(bean){
                        // All three restriction lists being null or empty counts as never set up.
                        // In that case the full app list is fetched for first-time setup with
                        // isListPage false. Otherwise the bean is published with isListPage true.
                        if (this.always_unavailable_data.isNullOrEmpty()&&this.parttime_unavailable_data.isNullOrEmpty()&&this.parttime_available_data.isNullOrEmpty()){
                            //无数据
                            Api.with(HomeApi::class.java).getAppList(currentDevice.device_id).success {
                                hideLoading()
                                //首次设置
                                mIsListPageLiveData.value=false
                                mAppListLiveData.value=it.list
                            }.error{i,m->
                                hideLoading()
                                mIsListPageLiveData.value=false
                                // The first-time path still reports false on failure, but with a
                                // null list, so observers must handle null.
                                mAppListLiveData.value=null
                            }

                        }else{
                            //有数据
                            hideLoading()
                            mIsListPageLiveData.value=true
                            mAppLimitLiveData.value=bean
                        }
                    }

                }
            }
        }
    }
    //每次进入页面需要判断时候有数据，有数据展示列表数据
    fun getAppList(){
        // This refreshes only the restriction bean and publishes null on error. It never changes
        // isListPageLiveData or the app list.
        viewModelScope.launch {
            val currentDevice=DeviceManager.getInstance().currentDevice?:return@launch
            showLoading()
            Api.with(HomeApi::class.java).getAppRestrictList(currentDevice.device_id).success {
                hideLoading()
                mAppLimitLiveData.value=it
            }.error { code, message ->
                hideLoading()
                mAppLimitLiveData.value=null
            }
        }
    }

}
