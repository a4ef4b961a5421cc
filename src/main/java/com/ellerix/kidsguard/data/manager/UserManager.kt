/*
 * Holds the signed-in user's profile as a LocalUserInfo kept in two places: a LiveData and a Moshi
 * JSON string in the user store. getUserInfo loads lazily. While the LiveData is empty, it parses
 * the stored JSON, or uses a default object, and publishes the result. After that it returns the
 * LiveData value. Update methods build or change the object, publish it, then write the JSON
 * asynchronously. Login state depends only on Api.token.
 */
package com.ellerix.kidsguard.data.manager

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ellerix.kidsguard.data.bean.LocalUserInfo
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.util.sMoshi

class UserManager private constructor() {

    companion object {

        /**
         * The getter is renamed so Java sees instance(), and getInstance() gives Java a plain
         * static accessor as well.
         */
        @get:JvmName("instance")
        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }

        @JvmStatic
        fun getInstance(): UserManager = instance
    }

    private val mUserStore by lazy {
        createUserStore()
    }

    var userLiveData: MutableLiveData<LocalUserInfo> = MutableLiveData()

    fun checkUserIsVip(): Boolean {
        val vip = getUserInfo().isVip
        // isVip is an Int flag, and only the value 1 counts as VIP.
        return vip == 1
    }

    fun checkUserIsVip(userInfo: LocalUserInfo): Boolean {
        val vip = userInfo.isVip
        return vip == 1
    }

    fun isLogin(): Boolean {
        return Api.token.isNotBlank()
    }

    fun logout() {
        Api.token = ""
        // The email is read before clear() and written back afterwards, so it is the one stored
        // value that survives logout.
        val email = getEmail()
        mUserStore.edit().clear().sync()
        setEmail(email)
        publish(LocalUserInfo())
    }

    private fun publish(userInfo: LocalUserInfo) {
        // setValue delivers immediately on the main thread. postValue from other threads arrives
        // later on the main thread, so userLiveData.value can briefly still hold the old object.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userLiveData.value = userInfo
        } else {
            userLiveData.postValue(userInfo)
        }
    }

    fun setEmail(email: String) {
        mUserStore.edit().putString("email", email).async()
    }

    fun getEmail():String {
        return mUserStore.getString("email", "") ?: ""
    }

    fun updateUserInfo(
        nickName: String,
        profile: String,
        email: String,
        productName: String,
        isVip: Int,
        expiredTime: String,
        isAutoRenewal: Int,
        minPrice: String,
        notificationEmail: String? = email,
        unitType: Int = 1
    ) {
        val userInfo = LocalUserInfo()
        userInfo.nickName = nickName
        userInfo.email = email
        userInfo.profile = profile
        userInfo.productName = productName
        userInfo.isVip = isVip
        userInfo.expiredTime = expiredTime
        userInfo.isAutoRenewal = isAutoRenewal
        userInfo.minPrice = minPrice
        userInfo.notificationEmail = notificationEmail
        userInfo.unitType = unitType

        publish(userInfo)

        mUserStore.edit()
            .putString("userInfo", sMoshi.adapter(LocalUserInfo::class.java).toJson(userInfo) ?: "")
            .async()
    }

    fun updateUserName(nickName : String){
        // The current object is changed in place. If nothing is loaded yet, the value is null,
        // nothing changes, and null is written as the stored JSON.
        val userInfo = userLiveData.value
        userInfo?.nickName = nickName
        userLiveData.value = userInfo

        mUserStore.edit()
            .putString("userInfo", userLiveData.value?.let { sMoshi.adapter(LocalUserInfo::class.java).toJson(it) ?: "" })
            .async()
    }

    fun updateNotificationEmail(email : String){
        val userInfo = userLiveData.value
        userInfo?.notificationEmail = email
        userLiveData.value = userInfo

        mUserStore.edit()
            .putString("userInfo", userLiveData.value?.let { sMoshi.adapter(LocalUserInfo::class.java).toJson(it) ?: "" })
            .async()
    }

    fun updateUnit(type : Int){
        val userInfo = userLiveData.value
        userInfo?.unitType = type
        userLiveData.value = userInfo

        mUserStore.edit()
            .putString("userInfo", userLiveData.value?.let { sMoshi.adapter(LocalUserInfo::class.java).toJson(it) ?: "" })
            .async()
    }

    fun Int.toSysUnit():Double{
        // With unitType 2, a value of 10 becomes 32.8. Any other unitType returns 10.0.
        if(getUserInfo().unitType == 2){
            return this * 3.28
        }
        return this.toDouble()
    }

    @get:JvmName("userInfoValue")
    val userInfo: LocalUserInfo
        get() = getUserInfo()

    fun getUserInfo(): LocalUserInfo {

        // Only the first call reads the store. Once a value is published, later calls skip parsing
        // until logout publishes a fresh default object.
        if (userLiveData.value == null) {
            val localUserInfo =
                mUserStore.getString("userInfo")?.let { sMoshi.adapter(LocalUserInfo::class.java).fromJson(it) } ?: LocalUserInfo()
            publish(localUserInfo)
            return localUserInfo
        }
        return userLiveData.value!!
    }

    //判断指定用户是否快过期了
    fun checkUserIsExpiredSoon(userinfo: LocalUserInfo): Boolean {
        return if(checkUserIsVip(userinfo)){
            // expiredTime holds epoch seconds, so it is compared with the current time in seconds.
            // 518400 seconds is 6 days, and an already past expiry gives a negative result, which
            // also counts as soon.
            val time = (userinfo.expiredTime!!.toLong() - (System.currentTimeMillis() / 1000))
            time < 518400L
        }else{
            false
        }
    }

    fun checkUserIsAutoRenewal(): Boolean {
        val autoRenewal = getUserInfo().isAutoRenewal
        // Auto-renewal uses the same Int flag style as isVip, and only 1 means on.
        return autoRenewal == 1
    }
}
