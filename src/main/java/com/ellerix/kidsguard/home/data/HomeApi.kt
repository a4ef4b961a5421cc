package com.ellerix.kidsguard.home.data

import com.ellerix.kidsguard.net.EmptyData
import com.ellerix.kidsguard.net.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * App limits of the current child device. Add and edit take the rule as a JSON body
 * ({type, application_ids, rules?, app_restriction_id?, del_app_restriction_id?, device_id}).
 */
interface HomeApi {

    // the restrictions, by type
    @FormUrlEncoded
    @POST("/parent/get_app_restriction_list")
    suspend fun getAppRestrictList(@Field("device_id") deviceId: Int): Response<AppLimitBean>

    // the apps on the child's device, grouped by type
    @FormUrlEncoded
    @POST("/parent/get_app_list")
    suspend fun getAppList(@Field("device_id") deviceId: Int): Response<AppListBean>

    // the same, for editing: ids is a group id or comma-joined restriction ids
    @FormUrlEncoded
    @POST("/parent/get_app_list_edit")
    suspend fun getAppListWithEdit(
        @Field("device_id") deviceId: Int,
        @Field("app_restriction_id") ids: String
    ): Response<AppListBean>

    // one app's restriction
    @FormUrlEncoded
    @POST("/parent/get_app_restriction")
    suspend fun getSingleAppRestrict(
        @Field("device_id") deviceId: Int,
        @Field("package_name") packageName: String
    ): Response<SingleAppLimitBean>

    @POST("/parent/add_app_restriction")
    suspend fun addAppRestrict(@Body body: RequestBody): Response<EmptyData>

    @POST("/parent/update_app_restriction")
    suspend fun editAppRestrict(@Body body: RequestBody): Response<EmptyData>

    // ids: comma-joined restriction ids
    @FormUrlEncoded
    @POST("/parent/delete_app_restriction")
    suspend fun deleteAppLimitGroup(
        @Field("device_id") deviceId: Int,
        @Field("app_restriction_id") ids: String
    ): Response<EmptyData>

    // the device's screen captures, newest first, a page (from 1) at a time
    @FormUrlEncoded
    @POST("/parent/get_screenshots")
    suspend fun getScreenshots(
        @Field("device_id") deviceId: Int,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int
    ): Response<ScreenshotListBean>

    // the device captures its screen now
    @FormUrlEncoded
    @POST("/parent/take_screenshot")
    suspend fun takeScreenshot(@Field("device_id") deviceId: Int): Response<ScreenshotBean>

    // ids: comma-joined capture ids
    @FormUrlEncoded
    @POST("/parent/delete_screenshots")
    suspend fun deleteScreenshots(
        @Field("device_id") deviceId: Int,
        @Field("ids") ids: String
    ): Response<EmptyData>
}
