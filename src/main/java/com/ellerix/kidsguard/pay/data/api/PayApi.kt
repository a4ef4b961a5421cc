package com.ellerix.kidsguard.pay.data.api

import com.ellerix.kidsguard.net.ListResponse
import com.ellerix.kidsguard.net.Response
import com.ellerix.kidsguard.pay.data.bean.CreateOrderBean
import com.ellerix.kidsguard.pay.data.bean.LoginBean
import com.ellerix.kidsguard.pay.data.bean.PayConfigInfo
import com.ellerix.kidsguard.pay.data.bean.ProductDataBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PayApi {

    /**
     * A path starting with / resolves against the host of the base URL and replaces any base path.
     */
    @POST("/tool/get_config")
    suspend fun getPayDialogInfo(): ListResponse<List<PayConfigInfo>>

    @FormUrlEncoded
    @POST("/parent/payment/report_google_order")
    suspend fun reportGoogleOrder(
        @Field("package_name") packageName: String,
        @Field("order_sn") orderNo: String,
        @Field("receipt") token: String,
        @Field("subscription_id") subscriptionId: String
    ): Response<Any>

    @FormUrlEncoded
    @POST("/parent/payment/create_order")
    suspend fun createOrder(
        @Field("product_id") productId: String,
        @Field("payment_method") type: Int = 1, //支付方式
    ): Response<CreateOrderBean>

    @POST("/parent/payment/get_products")
    suspend fun getProducts(): Response<ProductDataBean>

    /**
     * The absolute URL bypasses the base URL. no-cache makes an HTTP cache revalidate, so login
     * info comes fresh.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("https://api.service.example/user/get_user_info")
    suspend fun refreshLoginInfo(
        @Field("product_project") productProject: String="Kidsguard",
    ): Response<LoginBean>
}
