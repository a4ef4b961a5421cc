package com.ellerix.kidsguard.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.data.database.Db
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.BuildConfig
import com.ellerix.kidsguard.main.bean.UpdateInfoBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.RomUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main page and its Me tab: the account's plan, the app's version, unread messages, units.
 */
class MainViewModel : BaseViewModel() {
    /** The tab to show when the main page comes back (-1: none). */
    var resumeFragmentId: Int = -1

    private val mHotTipsHasUnReadLiveData = MutableLiveData<Boolean>()
    val hotTipsHasUnReadLiveData: LiveData<Boolean> = mHotTipsHasUnReadLiveData

    /** Reloads the account (its plan may have changed since sign-in) and its devices. */
    fun checkVipState() {
        viewModelScope.launch {
            Api.with(MainApi::class.java).refreshLoginInfo().success { login ->
                login.user_info?.let { refreshUser(it) }
            }
        }
    }

    /** onNewVersion runs when the server offers a version newer than this one. */
    fun getVersion(context: Context, onNewVersion: (UpdateInfoBean) -> Unit) {
        viewModelScope.launch {
            Api.with(MainApi::class.java).updateInfo("2", "2").success {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                if (it.need_update == 1 && it.version != versionName && RomUtils.greaterThanOrEqual(it.version, versionName)) {
                    onNewVersion(it)
                }
            }
        }
    }

    /** Unread: a notification not seen yet, or a hot tip with no read record. */
    fun getHasUnreadMsg() {
        viewModelScope.launch {
            var unread = false
            Api.with(MainApi::class.java).getSystemMessage(1, 20).success { bean ->
                unread = bean.list.orEmpty().any { it.is_see != 1 }
            }
            val tips = Api.with(MainApi::class.java).getHotTips(BuildConfig.HOT_TIPS_PID)
            if (!unread && tips.code == 1) {
                unread = withContext(Dispatchers.IO) {
                    tips.data?.items.orEmpty().any { Db.queryHotTipsIsRead(it.id).isNullOrEmpty() }
                }
            }
            mHotTipsHasUnReadLiveData.value = unread
        }
    }

    fun updateUserUnits(type: Int) {
        viewModelScope.launch {
            showLoading()
            Api.with(MainApi::class.java).updateUnitType(type.toString())
                .success { UserManager.getInstance().updateUnit(type) }
                .error { _, msg -> toast(msg) }
            hideLoading()
        }
    }

    companion object {
        fun refreshUser(userInfo: com.ellerix.kidsguard.main.bean.UserInfo) {
            UserManager.getInstance().updateUserInfo(
                userInfo.user_nickname,
                userInfo.avatar,
                userInfo.user_login,
                userInfo.subscription.product_name,
                userInfo.subscription.is_vip,
                userInfo.subscription.expired_time,
                userInfo.subscription.is_auto_renewal,
                userInfo.subscription.min_average_price,
                userInfo.user_email,
                userInfo.distance_unit_type,
            )
            DeviceManager.getInstance().updateDeviceInfo(userInfo.devices)
        }
    }
}
