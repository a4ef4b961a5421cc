package com.ellerix.kidsguard.login.data

import com.ellerix.kidsguard.login.data.bean.LoginBean
import com.ellerix.kidsguard.login.data.bean.PrivacyProtocolBean
import com.ellerix.kidsguard.net.EmptyData
import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

    @FormUrlEncoded
    @POST("/user/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<LoginBean>

    @FormUrlEncoded
    @POST("/user/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<LoginBean>

    /**
     * Sign-in with a Google or Facebook account (snsType "google" / "facebook"). With no account
     * for the open id and no e-mail, the answer has no token and the user binds an e-mail.
     */
    @FormUrlEncoded
    @POST("/user/third_login")
    suspend fun loginThird(
        @Field("email") email: String,
        @Field("open_id") openId: String,
        @Field("user_name") userName: String,
        @Field("sns_type") snsType: String
    ): Response<LoginBean>

    /**
     * 88015: the e-mail is already registered.
     */
    @FormUrlEncoded
    @POST("/user/check_email")
    suspend fun checkEmailIsRegister(@Field("email") email: String): Response<EmptyData>

    /**
     * 203: the e-mail is not registered; 204: a Google / Facebook account.
     */
    @FormUrlEncoded
    @POST("/user/forgot_password")
    suspend fun forgotPassword(@Field("email") email: String): Response<String?>

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/user/get_user_info")
    suspend fun refreshLoginInfo(
        @Field("product_project") productProject: String = "Kidsguard"
    ): Response<LoginBean>

    @POST("/common/get_privacy_protocol")
    suspend fun getPrivacyProtocol(): Response<PrivacyProtocolBean>
}
