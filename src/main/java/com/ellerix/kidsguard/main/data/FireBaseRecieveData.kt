package com.ellerix.kidsguard.main.data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.data.router.FireBaseReceiveService
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles push payloads in two ways. receiveMessage posts a system notification, and
 * receiveMessageFrom opens the page directly through ARouter. init must run before receiveMessage,
 * because showNotification reads the lateinit mContext.
 */
@Route(path = RoutePath.Module_Main.FIREBASE_MSG)
class FireBaseRecieveData: FireBaseReceiveService {

    lateinit var mContext: Context

    override fun receiveMessage(map: MutableMap<String, String>, title: String, body: String) {
        // A missing "customer_data" entry returns without notifying. The value must be a JSON
        // object string, or JSONObject throws.
        val jobj = JSONObject(map["customer_data"]?: return)
        // get throws if the key is absent, and it returns Any. So the numbered branches match only
        // a JSON integer; a quoted "3" falls to else.
        val appPageId = jobj.get("app_page_id")

        val resultIntent = Intent()
        when(appPageId){
            1 -> {
            }
            2 -> {

            }
            3 -> {
                showNotification(title, body, resultIntent, "com.ellerix.kidsguard.pay.activity.BuyProductActivity")
            }
            4 -> {
                showNotification(title, body, resultIntent, "com.ellerix.kidsguard.main.activity.UsageReportActivity")
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {

            }
            9 -> {

            }
            10 -> {

            }
            11 -> {

            }
            12 -> {
                // Each cast throws if the field is missing or holds another JSON type.
                val geofenceId:Int = jobj.get("geofence_id") as Int
                resultIntent.putExtra("GEOFENCE_ID", geofenceId)

                val deviceId:Int = jobj.get("device_id") as Int
                resultIntent.putExtra("GEOFENCE_DEVICE_ID", deviceId)

                val time: String = jobj.get("date") as String
                resultIntent.putExtra("GEOFENCE_TIME", time)

                val geofenceName: String = jobj.get("geofence_name") as String
                resultIntent.putExtra("GEOFENCE_NAME", geofenceName)
                showNotification(title, body, resultIntent, "com.ellerix.kidsguard.map.activity.GeofenceReportActivity")
            }
            else ->{
                // Unknown page ids still notify, but the intent gets no component because the
                // class name is empty.
                showNotification(title, body, resultIntent, "")
            }
        }
    }

    override fun init(context: Context){
        mContext = context
    }

    private fun showNotification(title: String, body: String, resultIntent: Intent, className: String){
        val resultPendingIntent: PendingIntent?

        val pkgName = mContext.packageName
        val componentName = ComponentName(pkgName, className)
        var notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The ComponentName is always built, but it is applied only when a class name was given.
        if(className.isNotEmpty()){
            resultIntent.component = componentName
        }
        // 设置通知主题的意图
        resultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // 创建PendingIntent
        resultPendingIntent = PendingIntent.getActivity(
            mContext,
            0, resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Android 8.0 and later require a channel. Creating an existing channel again keeps it as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            notification = Notification.Builder(mContext)
                .setChannelId(CHANNEL_ID)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setContentText(body)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build()

        } else {
            notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            builder = Notification.Builder(mContext) // get Instance of Notification Builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
            builder.setContentIntent(resultPendingIntent)
            notification = builder.build()
        }
        // The fixed id 1 makes each new notification replace the one shown before.
        notificationManager.notify(1, notification)
    }

    private val CHANNEL_ID = "aaa"

    lateinit var notification: Notification
    private fun setRed(id:String){
        // The launched job is not kept, so it cannot be cancelled from here.
        MainScope().launch {
            try {
                setRedBody(id)
            } catch (e: Exception) {
                // Marking the message seen is best effort; a failed call leaves it unseen.
            }
        }
    }
    /**
     * Sets mContext itself, so it works without init. setRed gets the message id before routing.
     * Both casts throw if the fields are not JSON integers.
     */
    fun receiveMessageFrom(json: String, context: Context) {
        mContext = context
        val jobj = JSONObject(json)
        val appPageId:Int = jobj.get("app_page_id") as Int
        val id:Int = jobj.get("message_id") as Int
        setRed(id.toString())


        when(appPageId){
            1 -> {
            }
            2 -> {

            }
            3 -> {
                ARouter.getInstance()
                    .build("/pay/buy")
                    .navigation()
            }
            4 -> {
                ARouter.getInstance()
                    .build("/main/report")
                    .navigation()

            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {

            }
            9 -> {

            }
            10 -> {

            }
            11 -> {

            }
            // These extra keys match the ones receiveMessage puts on the intent for page 12.
            12 -> {
                ARouter.getInstance()
                    .build("/map/geofenceReport")
                    .withInt("GEOFENCE_ID", jobj.get("geofence_id") as Int)
                    .withInt("GEOFENCE_DEVICE_ID", jobj.get("device_id") as Int)
                    .withString("GEOFENCE_TIME", jobj.get("date") as String)
                    .withString("GEOFENCE_NAME", jobj.get("geofence_name") as String)
                    .navigation()
            }
            else ->{

            }
        }
    }

    lateinit var builder: Notification.Builder

    /** Marks the message seen on the server. */
    private suspend fun setRedBody(id: String) {
        Api.with(MainApi::class.java).seeSystemMessage(id)
    }
}
