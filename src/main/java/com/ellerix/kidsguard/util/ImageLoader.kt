/*
 * Loads an image with Glide into an ImageView, cropped to a circle with a border, at high priority
 * and with all disk caching. Both public overloads pass a fixed border color to the private loader
 * and differ in whether the border size is fixed at 3 or given.
 */
package com.ellerix.kidsguard.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

object ImageLoader {
    private fun loadCircleImageWithBorder(
        url: Any?, imageView: ImageView,
        placeholder: Int?,
        borderSize: Int,
        borderColor: Long
    ) {
        // borderColor is a Long because a literal with the top bit set does not fit Int, and toInt
        // keeps its low 32 bits as an ARGB int.
        val options = RequestOptions()
            .transform(
                CropCircleWithBorderTransformation(
                    borderSize,
                    borderColor.toInt()
                )
            )
            .priority(Priority.HIGH)
        // The same drawable serves as placeholder and error image, and null leaves both unset.
        placeholder?.run {
            options.placeholder(this)
            options.error(this)
        }
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(imageView.context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    fun loadCircleBorderImage(url: Any?, placeholder: Int, imageView: ImageView) {
        loadCircleImageWithBorder(url, imageView, placeholder, 3, 0xFF093F68)
    }

    fun loadCircleBorderImage(
        url: Any?,
        placeholder: Int? = null,
        borderSize: Int,
        imageView: ImageView
    ) {
        loadCircleImageWithBorder(url, imageView, placeholder, borderSize, 0xFF093F68)
    }
}
