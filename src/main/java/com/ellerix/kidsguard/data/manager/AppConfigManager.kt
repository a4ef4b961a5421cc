/*
 * Keeps app-wide settings in mUserStore, a key-value store created lazily on first use. These
 * cover privacy-policy consent and its update time, the guide flag and dialog display dates, the
 * policy and EULA addresses, the map key and four payment-dialog button texts. Each write goes
 * through edit() and ends with async(). The map key and the button texts are also cached in
 * fields: their getters read the store only while the cached field is blank, and their setters
 * update the field and the store together. One shared instance is reached through instance or
 * getInstance().
 */
package com.ellerix.kidsguard.data.manager

import kotlin.LazyThreadSafetyMode

class AppConfigManager private constructor() {

    private val mUserStore by lazy { createUserStore() }
    private var key = ""
    private var dialogBtnTitle=""
    private var dialogBtnDesc=""
    private var dialogTrialBtnTitle=""
    private var dialogTrialBtnDesc=""


    companion object {
        /**
         * Built once, under a lock, on first access; getInstance() hands Java callers the same
         * object.
         */
        @get:JvmName("instance")
        val instance: AppConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfigManager() }

        @JvmStatic
        fun getInstance(): AppConfigManager = instance
    }

    var privacyUpdateTime: Long
        get() = mUserStore.getLong("pp_update_time", 0L)
        set(updateTime) {
            mUserStore.edit().putLong("pp_update_time", updateTime).async()
        }

    fun isAgreePrivacyPolicy(): Boolean {
        return mUserStore.getBoolean("agree_pp", false)
    }

    fun setAgreePrivacyPolicy() {
        mUserStore.edit().putBoolean("agree_pp", true).async()
    }

    /**
     * Stores false under the same agree_pp key, so isAgreePrivacyPolicy() reports no consent until
     * setAgreePrivacyPolicy() runs again.
     */
    fun setAgreePrivacyPolicyDeprecated() {
        mUserStore.edit().putBoolean("agree_pp", false).async()
    }

    /**
     * 上次应用升级对话框显示时间
     */
    var lastAppUpdateShowDate: String
        get() {
            return mUserStore.getString("lastShowDay", "")!!
        }
        set(date) {
            mUserStore.edit().putString("lastShowDay", date).async()
        }

    /**
     * 对应用户上次会员过期弹窗显示时间
     */
    fun getLastExpiredShowDate(accountId : String): String {
        // Keys are per account: account id "42" reads "42_lastExpiredShowDay", and an account with
        // nothing saved yields the empty string.
        return mUserStore.getString("${accountId}_lastExpiredShowDay", "")!!
    }

    fun setLastExpiredShowDate( accountId : String , date: String) {
        mUserStore.edit().putString("${accountId}_lastExpiredShowDay", date).async()
    }

    var privacyPolicy: String
        get() = mUserStore.getString("pp_address") ?: ""
        set(address) {
            mUserStore.edit().putString("pp_address", address).async()
        }

    var EULA: String
        get() = mUserStore.getString("eula_address") ?: ""
        set(address) {
            mUserStore.edit().putString("eula_address", address).async()
        }


    fun isReadGuide(): Boolean {
        return mUserStore.getBoolean("read_guide", false)
    }

    fun setReadGuide() {
        mUserStore.edit().putBoolean("read_guide", true).async()
    }

    private var defaultKey ="YOUR_MAPBOX_ACCESS_TOKEN"

    var mapKey: String
        get() {
            // A blank cache means the key is not loaded yet, so the stored key, or defaultKey when
            // none is stored, becomes the cache. A stored blank string stays blank, so every call
            // re-reads the store.
            if (key.isBlank()) {
                key = mUserStore.getString("mapbox_key") ?: defaultKey
            }
            return key
        }
        set(decode) {
            // Cache and store change together, so later reads return this value without touching
            // the store.
            key = decode
            mUserStore.edit().putString("mapbox_key", key).async()
        }

    /**
     * A blank argument is stored as well; its getter then keeps re-reading that blank string from
     * the store and returns it, because the defaults apply only when the store returns null.
     */
    fun savePayInfo(dialogBtnTitle:String ,dialogBtnDesc:String
                    ,dialogTrialBtnTitle:String ,dialogTrialBtnDesc:String){

        this.dialogBtnTitle=dialogBtnTitle
        mUserStore.edit().putString("dialogBtnTitle", this.dialogBtnTitle).async()

        this.dialogBtnDesc=dialogBtnDesc
        mUserStore.edit().putString("dialogBtnDesc", this.dialogBtnDesc).async()

        this.dialogTrialBtnTitle=dialogTrialBtnTitle
        mUserStore.edit().putString("dialogTrialBtnTitle", this.dialogTrialBtnTitle).async()

        this.dialogTrialBtnDesc=dialogTrialBtnDesc
        mUserStore.edit().putString("dialogTrialBtnDesc", this.dialogTrialBtnDesc).async()
    }

    /**
     * The JvmName renames keep these property getters from clashing on the JVM with the
     * getExpired... and getTrial... methods they delegate to.
     */
    @get:JvmName("expiredDialogBtnTitleValue")
    val expiredDialogBtnTitle get() = getExpiredDialogBtnTitle()

    @get:JvmName("expiredDialogBtnDescValue")
    val expiredDialogBtnDesc get() = getExpiredDialogBtnDesc()

    @get:JvmName("trialDialogBtnTitleValue")
    val trialDialogBtnTitle get() = getTrialDialogBtnTitle()

    @get:JvmName("trialDialogBtnDescValue")
    val trialDialogBtnDesc get() = getTrialDialogBtnDesc()

    fun getExpiredDialogBtnTitle(): String {
        // Lazy fill: with nothing stored, both titles fall back to "Buy Now", while both
        // description getters fall back to the empty string.
        if (dialogBtnTitle.isBlank()){
            dialogBtnTitle=mUserStore.getString("dialogBtnTitle") ?: "Buy Now"
        }
        return dialogBtnTitle
    }

    fun getExpiredDialogBtnDesc(): String {
        if (dialogBtnDesc.isBlank()){
            dialogBtnDesc=mUserStore.getString("dialogBtnDesc") ?: ""
        }
        return dialogBtnDesc
    }

    fun getTrialDialogBtnTitle(): String {
        if (dialogTrialBtnTitle.isBlank()){
            dialogTrialBtnTitle=mUserStore.getString("dialogTrialBtnTitle") ?: "Buy Now"
        }
        return dialogTrialBtnTitle
    }

    fun getTrialDialogBtnDesc(): String {
        if (dialogTrialBtnDesc.isBlank()){
            dialogTrialBtnDesc=mUserStore.getString("dialogTrialBtnDesc") ?: ""
        }
        return dialogTrialBtnDesc
    }

}
