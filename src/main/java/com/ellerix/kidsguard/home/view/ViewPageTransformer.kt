package com.ellerix.kidsguard.home.view

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pages fade as they leave the centre (their scale is the photo's zoom, left alone).
 */
class ViewPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - Math.min(1f, Math.abs(position)) * (1f - MIN_ALPHA)
    }

    private companion object {
        const val MIN_ALPHA = 0.5f
    }
}
