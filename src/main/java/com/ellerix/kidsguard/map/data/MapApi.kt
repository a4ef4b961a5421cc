package com.ellerix.kidsguard.map.data

import com.ellerix.kidsguard.map.data.bean.GPSHistory
import com.ellerix.kidsguard.map.data.bean.GeoCodingBean
import com.ellerix.kidsguard.map.data.bean.GeoReportListBean
import com.ellerix.kidsguard.map.data.bean.GeofenceListBean
import com.ellerix.kidsguard.map.data.bean.RealTimeLocation
import com.ellerix.kidsguard.map.data.bean.ReverseGeoCodingBean
import com.ellerix.kidsguard.net.EmptyData
import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The child device's places and geofences on the app's server; the two geocoding calls go to
 * Mapbox's public geocoding API (absolute URLs, answers not in the server's envelope).
 */
interface MapApi {

    //最新位置和常去地点
    @FormUrlEncoded
    @POST("/parent/get_real_time_location")
    suspend fun getRealTimeLocation(@Field("device_id") deviceId: Int): Response<RealTimeLocation>

    //某天的位置记录
    @FormUrlEncoded
    @POST("/parent/get_location_history")
    suspend fun loadDataByDate(
        @Field("device_id") deviceId: Int,
        @Field("date") date: String
    ): Response<GPSHistory>

    //电子围栏列表
    @FormUrlEncoded
    @POST("/parent/get_geofence_list")
    suspend fun getGeofenceList(@Field("device_id") deviceId: Int): Response<GeofenceListBean>

    //删除电子围栏, ids: "3,7,9"
    @FormUrlEncoded
    @POST("/parent/delete_geofence")
    suspend fun deleteGeofence(
        @Field("device_id") deviceId: Int,
        @Field("ids") ids: String
    ): Response<EmptyData>

    //电子围栏某天的进出记录
    @FormUrlEncoded
    @POST("/parent/get_geofence_record")
    suspend fun getGeofenceHistory(
        @Field("device_id") deviceId: Int,
        @Field("geofence_id") geofenceId: Int,
        @Field("date") date: String
    ): Response<GeoReportListBean>

    //添加电子围栏, radius in metres
    @FormUrlEncoded
    @POST("/parent/add_geofence")
    suspend fun addGeofence(
        @Field("address") address: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("name") name: String,
        @Field("status") status: String,
        @Field("is_email") isEmail: String,
        @Field("radius") radius: String,
        @Field("device_id") deviceId: String
    ): Response<EmptyData>

    //修改电子围栏
    @FormUrlEncoded
    @POST("/parent/update_geofence")
    suspend fun updateGeofence(
        @Field("id") id: Int,
        @Field("address") address: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("name") name: String,
        @Field("status") status: String,
        @Field("is_email") isEmail: String,
        @Field("radius") radius: String,
        @Field("device_id") deviceId: String
    ): Response<EmptyData>

    //地点搜索, proximity: "lng,lat"
    @GET("https://api.mapbox.com/geocoding/v5/mapbox.places/{query}.json")
    suspend fun geocoding(
        @Path("query") query: String,
        @Query("types") types: String,
        @Query("proximity") proximity: String,
        @Query("access_token") accessToken: String
    ): GeoCodingBean?

    //坐标转地址
    @GET("https://api.mapbox.com/geocoding/v5/mapbox.places/{lng},{lat}.json")
    suspend fun reverseGeocoding(
        @Path("lng") lng: String,
        @Path("lat") lat: String,
        @Query("types") types: String,
        @Query("access_token") accessToken: String
    ): ReverseGeoCodingBean?
}
