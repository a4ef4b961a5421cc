package com.ellerix.kidsguard.login.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.login.data.bean.LoginBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import com.ellerix.kidsguard.util.NetworkUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch

/**
 * Sign-in, sign-up and Google / Facebook sign-in for LoginActivity, reported as LoginState.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * A Google / Facebook account the server does not know and that gave no e-mail: the user binds one.
     */
    data class BindEmailInfo(val openId: String, val userName: String, val snsType: String)

    val mStateLiveData = MutableLiveData<LoginState>()
    val mBindEmailLiveData = MutableLiveData<BindEmailInfo>()

    fun observeMsg(owner: LifecycleOwner, observer: (LoginState) -> Unit) {
        mStateLiveData.observe(owner) { observer(it) }
    }

    fun checkEmail(email: CharSequence?): Boolean {
        if (email.isNullOrEmpty()) return false
        return email.toString().matches("^[\\da-zA-Z][\\w.+-]*@[\\da-zA-Z][\\da-zA-Z-]*(\\.[\\da-zA-Z][\\da-zA-Z-]*){1,9}$".toRegex())
    }

    /**
     * 6 to 16 characters, no spaces.
     */
    fun checkPwd(pwd: CharSequence?): Boolean {
        if (pwd == null) return false
        return pwd.length in 6..16 && !pwd.contains(' ')
    }

    fun onSignIn(email: CharSequence?, pwd: CharSequence?) {
        request { login(email.toString(), pwd.toString()) }
    }

    /**
     * Sign-up.
     */
    fun onSignUp(email: CharSequence?, pwd: CharSequence?, pwdConfirm: CharSequence?) {
        when {
            !checkEmail(email) -> mStateLiveData.value = LoginState(272, R.string.login_email_valid)
            !checkPwd(pwd) -> mStateLiveData.value = LoginState(288, R.string.login_pwd_valid)
            !TextUtils.equals(pwd, pwdConfirm) -> mStateLiveData.value = LoginState(304, R.string.login_pwd_confirm_valid)
            else -> request { register(email.toString(), pwd.toString()) }
        }
    }

    fun handleGoogleSignInResult(data: Intent?) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val openId = account?.id ?: return
            loginThird(account.email ?: "", openId, account.displayName ?: "", "google")
        } catch (e: ApiException) {
            mStateLiveData.value = LoginState(528, R.string.login_third_failed)
        }
    }

    fun loginByFaceBooks(activity: Activity, callbackManager: CallbackManager, loginManager: LoginManager) {
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                GraphRequest.newMeRequest(result.accessToken) { user, _ ->
                    val openId = user?.optString("id") ?: result.accessToken.userId
                    loginThird(user?.optString("email") ?: "", openId, user?.optString("name") ?: "", "facebook")
                }.executeAsync()
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                mStateLiveData.value = LoginState(528, R.string.login_third_failed)
            }
        })
        loginManager.logInWithReadPermissions(activity, listOf("email", "public_profile"))
    }

    private fun loginThird(email: String, openId: String, userName: String, snsType: String) {
        request(onNoAccount = { mBindEmailLiveData.value = BindEmailInfo(openId, userName, snsType) }) {
            loginThird(email, openId, userName, snsType)
        }
    }

    private fun request(onNoAccount: () -> Unit = {}, call: suspend LoginApi.() -> Response<LoginBean>) {
        if (!NetworkUtils.isNetworkConnected(BaseApplication.appContext)) {
            mStateLiveData.value = LoginState(17)
            return
        }
        viewModelScope.launch {
            mStateLiveData.value = LoginState(352)
            val response = Api.with(LoginApi::class.java).call()
            mStateLiveData.value = LoginState(368)
            response.success {
                if (it.token.isNullOrEmpty() || it.user_info == null) onNoAccount() else signInSuccess(it)
            }.error { code, msg ->
                if (code == 88015) {
                    mStateLiveData.value = LoginState(320)
                } else {
                    Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Keeps the user, the devices and the token, then opens the main page.
     */
    private fun signInSuccess(bean: LoginBean) {
        val user = bean.user_info!!
        UserManager.getInstance().setEmail(user.user_login)
        UserManager.getInstance().updateUserInfo(
            user.user_nickname, user.avatar, user.user_login,
            user.subscription.product_name, user.subscription.is_vip,
            user.subscription.expired_time, user.subscription.is_auto_renewal,
            user.subscription.min_average_price, user.user_email, user.distance_unit_type
        )
        DeviceManager.getInstance().setDeviceList(user.devices)
        Api.token = bean.token!!
        mStateLiveData.value = LoginState(512)
    }
}
