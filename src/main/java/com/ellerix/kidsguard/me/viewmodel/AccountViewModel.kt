/*
 * Handles account edits (nickname change, avatar upload, logout), each in its own viewModelScope
 * coroutine that calls MeApi and shows a loading indicator through BaseViewModel. Results reach
 * the UI through read-only LiveData views of private MutableLiveData fields: the nickname and
 * logout flows emit true on success and false on error. The avatar flow makes two calls in order:
 * it uploads the image, then refreshes the login info and writes it into the UserManager
 * singleton.
 */
package com.ellerix.kidsguard.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.successUnCheckNull
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class AccountViewModel : BaseViewModel() {
    /**
     * This is set with .value inside viewModelScope, which runs on the main dispatcher, so
     * postValue is not needed.
     */
    private val mNickNameLiveData = MutableLiveData<Boolean>()
    val nickNameLiveData: LiveData<Boolean> = mNickNameLiveData

    private val mAvatarLiveData = MutableLiveData<Boolean>()
    val avatarLiveData: LiveData<Boolean> = mAvatarLiveData

    private val mIsLogout = MutableLiveData<Boolean>()
    val isLogout: LiveData<Boolean> = mIsLogout

    fun updateUserAutoRenewal() {

    }

    fun updateUserName(nickName: String) {
        viewModelScope.launch {
            showLoading()
            val api = Api.with(MeApi::class.java)
            // On error the server message is shown as a toast before false is emitted, so
            // observers only have to handle the flag.
            api.updateUserName(nickName)
                .success {
                    mNickNameLiveData.value = true
                }.error { _, msg ->
                    toast(msg)
                    mNickNameLiveData.value = false
                }
            hideLoading()
        }
    }

    fun updateUserAvatar(avatarBase64: String) {
        viewModelScope.launch {
            showLoading()
            val api = Api.with(MeApi::class.java)
            val avatarUpload = api.avatarUpload(avatarBase64, "png")
            // Any code other than 200 ends the flow here. hideLoading must run before the early
            // return because the hideLoading at the end is skipped.
            if (avatarUpload.code != 200) {
                toast(avatarUpload.msg)
                hideLoading()
                return@launch
            }
            // The profile is fetched again so the cached user in UserManager holds the server's
            // new avatar value along with the other account fields.
            Api.with(MeApi::class.java).refreshLoginInfo()
                .success {
                    it.user_info?.let {
                        UserManager.getInstance().updateUserInfo(
                            it.user_nickname,
                            it.avatar,
                            it.user_login,
                            it.subscription.product_name,
                            it.subscription.is_vip,
                            it.subscription.expired_time,
                            it.subscription.is_auto_renewal,
                            it.subscription.min_average_price,
                            it.user_email,
                            it.distance_unit_type,
                        )
                        // The success toast appears only when user_info is non-null. A null
                        // user_info ends the flow with no message.
                        toast("Saved successfully.")
                    }
                }.error { _, s ->
                    toast(s)
                }
            hideLoading()
        }
    }

    fun logout() {
        viewModelScope.launch {
            showLoading()
            val api = Api.with(MeApi::class.java)
            api.logOut()
                .successUnCheckNull {
                    // hideLoading is called inside each branch because nothing follows the result
                    // chain in this coroutine.
                    hideLoading()
                    mIsLogout.value = true
                }.error { i, s ->
                    hideLoading()
                    mIsLogout.value = false
                }

        }
    }

}
