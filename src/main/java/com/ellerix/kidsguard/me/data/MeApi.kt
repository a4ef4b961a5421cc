/*
 * Declares the Retrofit endpoints for account data, system messages, help, app updates, avatars
 * and feedback, each as a suspend POST whose reply body is parsed into a bean. Relative paths
 * resolve against the Retrofit base URL, while logOut, refreshLoginInfo and getHotTips use
 * absolute URLs on other hosts. Methods marked FormUrlEncoded send their parameters as form
 * fields.
 */
package com.ellerix.kidsguard.me.data

import com.ellerix.kidsguard.net.EmptyData
import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface MeApi {

    @POST("/parent/see_system_message")
    @FormUrlEncoded
    suspend fun seeSystemMessage(
            @Field("ids") ids: String
    ): Response<EmptyData>

    @POST("/parent/get_system_message")
    @FormUrlEncoded
    suspend fun getSystemMessage(
            @Field("page") page: Int,
            @Field("page_size") pageSize: Int,
            @Field("change_is_see") isSeeAll: String = "0"
    ): Response<NotificationBean>

    @POST("/parent/get_qa_list")
    suspend fun getHelpList(): Response<HelpBean>

    @POST("/parent/get_permission")
    @FormUrlEncoded
    suspend fun getChildPermission(@Field("device_code") device_code:String):Response<PermissionBean>

    @POST("https://api.parentapp.example/user/logout")
    suspend fun logOut(): Response<Any>

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("https://api.parentapp.example/user/get_user_info")
    suspend fun refreshLoginInfo(
            @Field("product_project") productProject: String = "Kidsguard"
    ): Response<LoginBean>

    @POST("/parent/get_about")
    suspend fun getAbout(): Response<AboutAppUpdateInfo>

    @FormUrlEncoded
    @POST("/common/get_app_update_info")
    suspend fun updateInfo(
            @Field("device_type") deviceType: String,
            @Field("app_type") appType: String
    ): Response<UpdateInfoBean>

    /**
     * This method and the next three post to the same path, and each one sends only its own field.
     */
    @FormUrlEncoded
    @POST("/user/update_user_info")
    suspend fun updateUserName(
            @Field("user_nickname") nickName: String
    ): Response<EmptyData>

    @FormUrlEncoded
    @POST("/user/update_user_info")
    suspend fun updateUserAvatar(
            @Field("avatar") avatarUrl: String
    ): Response<EmptyData>

    @FormUrlEncoded
    @POST("/user/update_user_info")
    suspend fun updateUserNotificationEmail(
            @Field("user_email") userEmail: String
    ): Response<EmptyData>

    @FormUrlEncoded
    @POST("/user/update_user_info")
    suspend fun updateUserAutoRenewal(
        @Field("is_auto_renewal") isAutoRenewal: String
    ): Response<EmptyData>

    @FormUrlEncoded
    @POST("/user/avatar_upload")
    suspend fun avatarUpload(
            @Field("file") avatar: String,
            @Field("file_type") fileType: String
    ): Response<EmptyData>

    @POST("/user/get_dynamic_code")
    suspend fun getDynamicCode():Response<DyPinBean>

    @FormUrlEncoded
    @POST("/parent/submit_feedback")
    suspend fun sendFeedBack(
            @Field("email") email: String,
            @Field("content") msg: String
    ): Response<EmptyData>

    @FormUrlEncoded
    @POST("https://tips.parentapp.example/v3/getMessage")
    suspend fun getHotTips(
            @Field("pid") pid: Int,
            @Field("reg") reg: Int = 0,
            @Field("lang") lang: String = "english"
    ): HotTipsBean
}
