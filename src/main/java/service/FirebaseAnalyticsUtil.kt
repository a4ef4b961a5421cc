/*
 * Sends Firebase Analytics events through a lazily created instance and maps the current hour to a
 * four-hour label.
 */
package service

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object FirebaseAnalyticsUtil {
    private lateinit var appContext: Context
    /**
     * Created on the first report from appContext, so init must run first; before that, the access
     * throws inside report's try and the event is dropped.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }


    fun init(context: Context) {
        appContext = context
    }


    fun report(tag: String, bundle: Bundle? = Bundle()) {
        try {
            mFirebaseAnalytics.logEvent(tag, bundle)
        } catch (e: Exception) {
            //上报失败不用处理
        }
    }

    fun report(event: String, title: String) {
        // The title is stored under the "title" key.
        report(event, Bundle().apply {
            putString("title", title)
        })
    }

    /**
     * HH gives 0..23 in the CTT zone, so one of the six ranges always matches; 13:45 gives hour 13
     * and the label "12:00 - 16:00".
     */
    fun currentTimeRange(): String {
        val format = SimpleDateFormat("HH:mm")
        format.timeZone = TimeZone.getTimeZone("CTT")
        val curTime = format.format(Date())
        val strings = curTime.split(":")
        val hourInt = strings[0].toInt()
        return when (hourInt) {
            in 0..3 -> {
                "00:00 - 04:00"
            }
            in 4..7 -> {
                "04:00 - 08:00"
            }
            in 8..11 -> {
                "08:00 - 12:00"
            }
            in 12..15 -> {
                "12:00 - 16:00"
            }
            in 16..19 -> {
                "16:00 - 20:00"
            }
            in 20..23 -> {
                "20:00 - 24:00"
            }
            else -> {
                "00:00 - 24:00"
            }
        }
    }

}
