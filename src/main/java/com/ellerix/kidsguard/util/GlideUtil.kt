package com.ellerix.kidsguard.util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideUtil {

    @JvmStatic
    fun DisplayImagesLoad(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun DisplayImagesLoad(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Shows the app's icon from the device when the URL gives none.
     */
    @JvmStatic
    fun DisplayImagesLoad(context: Context, url: String?, packageName: String, imageView: ImageView) {
        if (url.isNullOrBlank()) {
            val icon = try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                null
            }
            Glide.with(context).load(icon).into(imageView)
        } else {
            Glide.with(context).load(url).into(imageView)
        }
    }

    @JvmStatic
    fun DisplayImagesLoadRound(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(imageView)
    }

    @JvmStatic
    fun displayCircleImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun displayImagePlaceHolder(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
