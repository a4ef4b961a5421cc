package data

import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sends the push token as the form field push_token. The caller treats code 200 as success.
 */
interface FbApi {
    @POST("/parent/set_fcm_token")
    @FormUrlEncoded
    suspend fun setToken(
        @Field("push_token") push_token: String
    ): Response<Any>
}
