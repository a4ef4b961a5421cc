/*
 * Converts between epoch milliseconds, date strings and HH:mm clock times, and formats durations
 * for display. Most helpers that need "now" call getTimeNow, and the zone-aware ones route
 * formatting and parsing through getFormat, which hands out shared formatter instances for the
 * known patterns. Those shared DateFormat fields are the only state: every getFormat call sets the
 * time zone on them. Parse failures usually return 0L, or fall back to the input, instead of
 * throwing. Day-boundary and display helpers near the end use the device's default zone and ignore
 * any zone argument.
 */
package com.ellerix.kidsguard.util

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import com.dravorix.ntp.NTPClient
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object TimeUtils {
    const val CONSTANT_SECOND_MS = 1000L
    const val CONSTANT_MINUTE_MS = CONSTANT_SECOND_MS * 60
    /**
     * CONSTANT_DAY_MS works out to 60,000 × 60 × 24 = 86,400,000 ms, one day.
     */
    const val CONSTANT_HOUR_MS = CONSTANT_MINUTE_MS * 60
    const val CONSTANT_DAY_MS = CONSTANT_HOUR_MS * 24


    const val MD_CN = "M月d日"

    const val HM = "HH:mm"

    const val MD_HM = "M-d HH:mm"

    const val HMS = "HH:mm:ss"

    const val YMD = "yyyy-MM-dd"

    const val YMD_HM = "yyyy-MM-dd HH:mm"

    private const val MD = "MM-dd"

    const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"


    /**
     * Shared formatters returned by getFormat. Each request resets their zone, so direct users
     * such as getFormatDate format in whichever zone the last caller chose.
     */
    val YMD_FORMAT: DateFormat = SimpleDateFormat(YMD)

    val YMD_HMS_FORMAT: DateFormat = SimpleDateFormat(YMD_HMS)

    val YMD_HM_FORMAT: DateFormat = SimpleDateFormat(YMD_HM)

    val HM_FORMAT: DateFormat = SimpleDateFormat("HH:mm")

    val MD_FORMAT: DateFormat = SimpleDateFormat(MD)

    @JvmStatic
    fun getTimeNow(): Long {
        // A new client is built on every call, and all "today" computations in this object go
        // through it.
        return NTPClient().getTimeNow()
    }

    @JvmStatic
    fun long2Str(timemillis: Long, format: String?, mTimeZone: String): String {
        return date2Str(Date(timemillis), format, mTimeZone)
    }

    @JvmStatic
    fun long2Str(format: String?, mTimeZone: String): String {
        // Formats the current time from getTimeNow instead of a caller-given instant.
        return long2Str(getTimeNow(), format, mTimeZone)
    }


    fun date2Str(date: Date?, format: String?, mTimeZone: String): String {
        if (date == null) {
            return ""
        }
        val format1 = getFormat(format, mTimeZone)
        return format1.format(date)
    }

    /**
     * Known patterns map to the shared instances. Any other pattern gets a fresh SimpleDateFormat.
     * In both cases the zone is overwritten before return.
     */
    fun getFormat(format: String?, mTimeZone: String): DateFormat {
        val format1 = when (format) {
            YMD_HM -> YMD_HM_FORMAT
            YMD -> YMD_FORMAT
            HM -> HM_FORMAT
            MD -> MD_FORMAT
            YMD_HMS -> YMD_HMS_FORMAT
            else -> SimpleDateFormat(format)
        }
        format1.timeZone = TimeZone.getTimeZone(mTimeZone)
        return format1
    }

    fun str2date(str: String?, format: String?, mTimeZone: String): Date {
        return Date(str2Long(str, format, mTimeZone))
    }

    fun str2Long(time: String?, format: String?, mTimeZone: String): Long {
        // An empty zone is replaced by the default zone's short display name, with daylight time
        // requested.
        val zone = if (mTimeZone.isEmpty()) {
            TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT)
        } else {
            mTimeZone
        }
        val format1 = getFormat(format, zone)
        try {
            // A null or unparseable input lands in the catch and yields 0L.
            return format1.parse(time).time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }


    fun getFormatDate(millisecond: Long): String {
        val date = Date(millisecond)
        return YMD_HMS_FORMAT.format(date)
    }


    // The rightmost part counts as minutes; the result is in seconds
    fun Hm2Duration(time: String): Long {
        // Empty parts are skipped without raising the radix. Non-numeric parts add nothing but
        // still raise it. For example, "01:30" gives 30×60 + 1×3600 = 5400.
        val split = time.split(":")
        var temp: Long = 0
        var i = split.size - 1
        var radix = 60
        while (i >= 0) {
            if (!TextUtils.isEmpty(split[i])) {
                try {
                    temp += (split[i].toInt() * radix).toLong()
                } catch (e: Exception) {
                }
                radix *= 60
            }
            i--
        }
        return temp
    }

    @Throws(Exception::class)
    fun getDifferSS(start: String, end: String, mTimeZone: String): Int {
        val start1 = long2Str(YMD, mTimeZone) + " " + start + ":00"
        // This is a lexical comparison, so it depends on zero-padded HH:mm. For start "22:00" and
        // end "06:00", end moves to tomorrow's date, giving 28,800 seconds.
        val end1 = if (start.compareTo(end) > 0) {
            long2Str(getTimeNow() + CONSTANT_DAY_MS, YMD, mTimeZone) + " " + end + ":00"
        } else {
            long2Str(YMD, mTimeZone) + " " + end + ":00"
        }
        return ((str2Long(end1, YMD_HMS, mTimeZone)
                - str2Long(start1, YMD_HMS, mTimeZone)) / CONSTANT_SECOND_MS).toInt()
    }

    fun hhmm2Long(hhMM: String, mTimeZone: String): Long {
        if (TextUtils.isEmpty(hhMM)) {
            return 0L
        }
        // Builds today's date in the zone plus hhMM plus ":00", then parses it to epoch ms.
        val toFormat = long2Str(YMD, mTimeZone) + " " + hhMM + ":00"
        return str2Long(toFormat, "yyyy-MM-dd HH:mm:ss", mTimeZone)
    }


    fun middleHHmm(hm1: String, hm2: String, mTimeZone: String): Long {
        val format = getFormat(YMD_HM, mTimeZone)
        try {
            val today = long2Str(YMD, mTimeZone)
            val date1 = format.parse("$today $hm1")
            val date2 = format.parse("$today $hm2")
            // Returns the epoch-ms midpoint of two times on today's date. For example, 08:00 and
            // 10:00 give 09:00 today. If hm2 is earlier than hm1, the midpoint falls before hm1.
            return date1.time + (date2.time - date1.time) / 2
        } catch (e: Exception) {
        }
        return 0L
    }

    fun defHHmm(hm: String, defLong: Long, mTimeZone: String): String {
        val format = getFormat(YMD_HM, mTimeZone)
        try {
            val today = long2Str(YMD, mTimeZone)
            val date = format.parse("$today $hm")
            // The date is dropped on output, so the result wraps past midnight. For example,
            // "23:30" plus 3,600,000 ms gives "00:30". Only a ParseException leads to returning hm
            // unchanged.
            date.time = date.time + defLong
            return date2Str(date, HM, mTimeZone)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return hm
    }

    fun isUsedBaidu(context: Activity): Boolean {
        return false
    }

    fun getDayString(currentTimeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        // Zero-pads to two digits in the default zone. For example, day 5 gives "05".
        return if (day.toInt() > 9) day else "0$day"
    }

    fun buildTimeStr(hour: Int, min: Int): String {
        val sb = StringBuilder()
        // Pads each value below 10. For example, hour 7 and minute 5 give "07:05".
        sb.append(if (hour < 10) "0" else "").append(hour.toString())
        sb.append(":")
        sb.append(if (min < 10) "0" else "").append(min.toString())
        return sb.toString()
    }

    fun getGapTime(time: Long): String {
        val hour = time / CONSTANT_HOUR_MS
        // Leftover seconds are truncated. For example, 5,400,000 ms gives hour 1 and minute 30.
        // Anything under 60,000 ms takes the "< 1" branch.
        val minute = (time - hour * CONSTANT_HOUR_MS) / CONSTANT_MINUTE_MS
        val builder = StringBuilder()
        if (hour == 0L) {
            return if (minute == 0L) {
                builder.append("< 1 分钟").toString()
            } else {
                builder.append(minute).append(" 分钟").toString()
            }
        } else {
            return if (minute == 0L) {
                builder.append(hour).append(" 小时").toString()
            } else {
                builder.append(hour).append(" 小时").append(minute).append(" 分钟").toString()
            }
        }
    }

    fun isInChinaTimeZone(): Boolean {
        val timezone: String = TimeZone.getDefault().getID()
        val rawOffset = Calendar.getInstance(Locale.getDefault())[Calendar.ZONE_OFFSET]
        // ZONE_OFFSET is the raw offset in ms, without daylight time. Integer division turns it
        // into whole hours, and both the hours and the zone ID must match.
        val hours = rawOffset / 60 / 60 / 1000
        return (hours == 8 && timezone == "Asia/Shanghai" || hours == 6 && timezone == "Asia/Urumqi")
    }


    fun isSameToday(nowTime: Long, sLastSyncPermissionList: Long): Boolean {
        // Two instants count as the same day when they share a local midnight in the default zone.
        return getStartTimeOfDay(nowTime) == getStartTimeOfDay(sLastSyncPermissionList)
    }

    @JvmStatic
    fun getStartTimeOfDay(currentTimeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        // Zeroing every field below the day gives local midnight in the device's default zone.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }


    @JvmStatic
    fun showHHmm(dayOfTime: Long): String {
        var seconds = dayOfTime
        seconds = seconds / 1000
        // Treats the input as a duration. For example, 5,400,000 ms gives 5400 s, then 1 hour with
        // 1800 s left, so "01:30". Hours above 99 print more digits.
        val hours = (seconds / 3600).toInt()
        val secondsLeft = (seconds - (3600 * hours)).toInt()
        return String.format("%02d:%02d", hours, secondsLeft / 60)
    }

    fun showData(): String {
        val dateTime: String
        val currentVersion = Build.VERSION.SDK_INT
        // Both branches produce yyyy-MM-dd in the default zone. java.time is used only from API
        // 26.
        if (currentVersion >= Build.VERSION_CODES.O) {
            dateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } else {
            val calendar = Calendar.getInstance()
            dateTime = SimpleDateFormat(YMD).format(calendar.time)
        }
        return dateTime
    }

    fun transToString(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // DateFormat.format accepts a Number as epoch ms. A new formatter is created on each call
        // and uses the default zone.
        return format.format(time)
    }

}
