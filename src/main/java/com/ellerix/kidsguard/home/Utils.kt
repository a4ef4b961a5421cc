/*
 * Shared helpers for the home screens: a click debounce, day and time strings for screenshot
 * timestamps, saving a bitmap as PNG under public external storage, and loading an image into an
 * ImageView with a padded placeholder. Everything lives on one object, so the debounce timestamp
 * and both date formatters are shared by every caller.
 */
package com.ellerix.kidsguard.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * Epoch milliseconds of the last click that was let through; it moves only when a click
     * passes.
     */
    private var mLastScreenClick: Long = 0

    /**
     * English month abbreviation, two-digit day, a comma and a four-digit year with no space;
     * Locale.US keeps the month text the same in any device language.
     */
    private val dayFormat = SimpleDateFormat("MMM dd,yyyy", Locale.US)
    /**
     * 24-hour clock; both formatters use the default time zone.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * 防屏幕点击抖动
     */
    fun isFastScreenClick(): Boolean {
        val time = System.currentTimeMillis()
        // With clicks at 1000, 1300 and 1600 ms after a long pause, 1000 passes, 1300 is rejected
        // (300 < 500) and 1600 passes (600 since 1000).
        return if (time - mLastScreenClick < 500) {
            true
        } else {
            mLastScreenClick = time
            false
        }
    }

    fun getWeek(): Int {
        val date = Date()
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this returns 0 for Sunday
        // through 6 for Saturday.
        return calendar[Calendar.DAY_OF_WEEK] - 1

    }

    fun getScreenshotDate(dateMillis: Long): String {
        val dayDate = long2DayStr(dateMillis)
        // Compares formatted day strings, so any timestamp on the same calendar day yields
        // "Today".
        return if (long2DayStr(System.currentTimeMillis()) == dayDate) {
            "Today"
        } else dayDate
    }

    fun long2DayStr(timemillis: Long): String {
        val d = Date(timemillis)
        return dayFormat.format(d)
    }

    fun long2TimeStr(timemillis: Long): String? {
        val d = Date(timemillis)
        return timeFormat.format(d)
    }

    fun getScreenshotTime(l: Long): String? {
        val timeDate = long2TimeStr(l)
        return timeDate
    }

    fun saveImageDirBitmap(bitmap: Bitmap, dirPath: String?, child: String?, pathName: String?): String? {
        try {
            // directory
            var dirFile = Environment.getExternalStoragePublicDirectory(dirPath)
            child?.let {
                dirFile = File(dirFile, child)
            }
            val file = File(dirFile, pathName)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // Opening the stream truncates an existing file, so saving again under the same name
            // overwrites it.
            val out = FileOutputStream(file)
            // write to the file
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException, so callers get null instead of a path.
        return null
    }

    fun loadImageWithLoading(
        context: Context,
        url: String?,
        imageView: ImageView,
        padding: Int
    ) {
        val options = RequestOptions()
            .priority(Priority.HIGH)
            .centerInside()
            .placeholder(R.drawable.img_load_gif)
            .error(R.drawable.ic_loading_faild)
        // The padding insets the placeholder and error drawables; it stays if loading fails.
        imageView.setPadding(padding, padding, padding, padding)
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error drawable itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.setPadding(0, 0, 0, 0)
                    return false
                }
            }) // 加载成功后移除加载转菊花旋转动画
            .into(imageView)
    }

    fun DisplayImagesLoadWithLoading(context: Context, url: String?, imageView: ImageView) {
        // Same load with 85 px padding per side.
        loadImageWithLoading(context,url,imageView,85)
    }

    fun DisplayPhoteImages(context: Context, url: String?, imageView: ImageView) {

        // Same load with 280 px padding per side.
        loadImageWithLoading(context,url,imageView,280)

    }
}
