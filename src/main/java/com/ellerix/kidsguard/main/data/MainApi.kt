package com.ellerix.kidsguard.main.data

import com.ellerix.kidsguard.data.bean.DeviceBean
import com.ellerix.kidsguard.main.bean.AppDetailBean
import com.ellerix.kidsguard.main.bean.AppListBean
import com.ellerix.kidsguard.main.bean.DailyReportBean
import com.ellerix.kidsguard.main.bean.FamilyPhoneListBean
import com.ellerix.kidsguard.main.bean.HotTipsBean
import com.ellerix.kidsguard.main.bean.LockScreenBean
import com.ellerix.kidsguard.main.bean.LoginBean
import com.ellerix.kidsguard.main.bean.MapKeyBean
import com.ellerix.kidsguard.main.bean.NotificationBean
import com.ellerix.kidsguard.main.bean.PhoneBookBean
import com.ellerix.kidsguard.main.bean.PhoneResultBean
import com.ellerix.kidsguard.main.bean.PhoneStatusBean
import com.ellerix.kidsguard.main.bean.UpdateInfoBean
import com.ellerix.kidsguard.main.bean.WebCategoryListBean
import com.ellerix.kidsguard.main.bean.WebUrlListBean
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.net.EmptyData
import com.ellerix.kidsguard.net.ListResponse
import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Relative paths resolve against the Retrofit base URL. The two absolute URLs, in refreshLoginInfo
 * and getHotTips, are used as given and bypass it. Every call is suspend and must run in a
 * coroutine.
 */
interface MainApi {

    //登录
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("https://api.vendor-two.example/user/get_user_info")
    suspend fun refreshLoginInfo(
        @Field("product_project") productProject: String = "Kidsguard"
    ) : Response<LoginBean>

    //绑定设备
    @FormUrlEncoded
    @POST("/parent/bind_device")
    suspend fun bindDevice(@Field("random_string") randomStr: String) : Response<BindDeviceBean>

    //解绑设备
    @FormUrlEncoded
    @POST("/parent/unbind_device")
    suspend fun unbindDevice(@Field("device_id") deviceid: String) : Response<EmptyData>

    //更新单位
    @FormUrlEncoded
    @POST("/user/update_user_info")
    suspend fun updateUnitType(
        @Field("distance_unit_type") type: String
    ) : Response<EmptyData>

    //获取设备列表
    @Headers("Cache-Control: no-cache")
    @POST("/parent/get_bound_devices")
    suspend fun getDeviceList() : Response<DeviceBean>

    //首页数据
    @FormUrlEncoded
    @POST("/parent/get_home_page_data")
    suspend fun getHomePageData(
        @Field("device_id") deviceid: String,
        @Field("date") date: String
        ) : Response<HomeDataBean>

    //获取屏幕锁
    @FormUrlEncoded
    @POST("/parent/get_screen_lock")
    suspend fun getScreenLock(@Field("device_id") deviceid: String) : Response<LockScreenBean>

    //设置屏幕锁
    @FormUrlEncoded
    @POST("/parent/set_screen_time")
    suspend fun setScreenLock(
        @Field("device_id") deviceid: String,
        @Field("duration") duration: Int,
        @Field("now_time") nowTime: Long,
    ) : Response<EmptyData>

    //解锁屏幕
    @FormUrlEncoded
    @POST("/parent/delete_screen_time")
    suspend fun screenUnLock(
        @Field("device_id") deviceid: String,
        @Field("id") lockedId: Int,
        @Field("now_time") nowTime: Long
    ) : Response<EmptyData>

    //获取地图inwind key
    @POST("/common/get_mapbox_token")
    suspend fun getMapKey() : Response<MapKeyBean>

    //更新信息
    @FormUrlEncoded
    @POST("/common/get_app_update_info")
    suspend fun updateInfo(
        @Field("device_type") deviceType: String,
        @Field("app_type") appType: String,
    ) : Response<UpdateInfoBean>

    //获取应用列表
    @FormUrlEncoded
    @POST("/parent/report_get_app_list")
    suspend fun getAppList(
        @Field("device_id") deviceId: Long
    ) : Response<AppListBean>

    /**
     * Defaults send type "today" and an empty app_name. Here the device id is a Long, unlike the
     * String used elsewhere, but both encode to the same form text.
     */
    @FormUrlEncoded
    @POST("/parent/get_app_detail_report")
    suspend fun getAppDetail(
        @Field("device_id") deviceId: Long,
        @Field("application_details_type") type: String = "today",
        @Field("app_name") name: String = "",
    ) : Response<AppDetailBean>

    //应用详情
    @FormUrlEncoded
    @POST("/common/get_app_info")
    suspend fun getAppInfo(
        @Field("package_name") packageName: String
    ) : Response<AppInfo>

    //获取家长号码
    @FormUrlEncoded
    @POST("/parent/get_allowed_number_list")
    suspend fun getFilterPhoneList(
        @Field("device_id") deviceid : String
    ) : Response<FamilyPhoneListBean>

    //更新家长号码
    @FormUrlEncoded
    @POST("/parent/update_allowed_number")
    suspend fun updateNumber(
        @Field("id") id: String,
        @Field("name") name : String,
        @Field("number") number: String
    ) : Response<Any>

    //新增号码
    @FormUrlEncoded
    @POST("/parent/add_allowed_number")
    suspend fun addNumber(
        @Field("device_id") deviceid: String,
        @Field("numbers") numbers: String
    ) : ListResponse<List<PhoneResultBean>>

    //删除号码
    @FormUrlEncoded
    @POST("/parent/delete_allowed_number")
    suspend fun deleteNumber(@Field("id")id: String) : Response<Any>

    //获取通讯录
    @FormUrlEncoded
    @POST("/parent/get_phone_book")
    suspend fun getPhoneBook(@Field("device_id") deviceid: String) : Response<PhoneBookBean>

    //获取Inwind限制状态
    @FormUrlEncoded
    @POST("/parent/get_allowed_number_status")
    suspend fun getPhoneStatus(@Field("device_id") deviceid: String) : Response<PhoneStatusBean>

    //修改Inwind限制状态
    @FormUrlEncoded
    @POST("/parent/set_allowed_number_status")
    suspend fun setPhoneStatus(
        @Field("device_id") deviceid: String,
        @Field("status") status: Int
        ) : Response<Any>

    //网站限制 - 设置网站分类状态
    @FormUrlEncoded
    @POST("/parent/website_block/update_url_category_status")
    suspend fun setWebCategory(
            @Field("device_id") device_id: String,
            @Field("category_id") category_id: Int,
            @Field("status") status: Int
    ) : Response<Any>

    //网站限制 - 获取网站分类状态
    @FormUrlEncoded
    @POST("/parent/website_block/get_url_category_settings")
    suspend fun getWebCategory(@Field("device_id") device_id: String) : Response<WebCategoryListBean>

    //网站限制 - 新增网站
    @FormUrlEncoded
    @POST("/parent/website_block/add_url")
    suspend fun addWebUrl(
            @Field("device_id") device_id: String,
            @Field("type") type: String,
            @Field("url") url: String
    ) : Response<Any>

    //网站限制 - 删除网站
    @FormUrlEncoded
    @POST("/parent/website_block/delete_url")
    suspend fun deleteWebUrl(
            @Field("device_id") device_id: String,
            @Field("type") type: String,
            @Field("url_id") url_id: Int
    ) : Response<Any>

    //网站限制 - 获取网址列表
    @FormUrlEncoded
    @POST("/parent/website_block/get_urls")
    suspend fun getWebUrlList(
            @Field("device_id") device_id: String,
            @Field("type") type: String,
            @Field("page") page: Int,
            @Field("page_size") page_size: Int,
    ) : Response<WebUrlListBean>

    /**
     * Daily report for the single date passed in. The date format is left to the caller.
     */
    @FormUrlEncoded
    @POST("/parent/get_daily_app_report")
    suspend fun getDailyReportData(
        @Field("date") date: String,
        @Field("device_id") deviceId: Long
    ) : Response<DailyReportBean>

    /**
     * Takes no date field, only the device id.
     */
    @FormUrlEncoded
    @POST("/parent/get_weekly_app_report")
    suspend fun getWeeklyReportData(
        @Field("device_id") deviceId: Long
    ) : Response<WeeklyReportBean>

    /**
     * Goes to a different host than the base URL. It returns HotTipsBean unwrapped, not inside
     * Response, so checks made on Response do not apply. Default values are reg 0 and lang
     * "english".
     */
    @FormUrlEncoded
    @POST("https://api.vendor-one.example/v3/getMessage")
    suspend fun getHotTips(
        @Field("pid") pid: Int,
        @Field("reg") reg: Int = 0,
        @Field("lang") lang: String = "english",
    ) : HotTipsBean

    /**
     * Paged with page and page_size. change_is_see is sent as the string "0" unless the caller
     * passes another value.
     */
    @FormUrlEncoded
    @POST("/parent/get_system_message")
    suspend fun getSystemMessage(
            @Field("page") page: Int,
            @Field("page_size") pageSize: Int,
            @Field("change_is_see") isSeeAll: String = "0"
    ) : Response<NotificationBean>

    /**
     * Several ids must be packed into the one "ids" string by the caller.
     */
    @FormUrlEncoded
    @POST("/parent/see_system_message")
    suspend fun seeSystemMessage(@Field("ids") ids: String) : Response<EmptyData>

}
