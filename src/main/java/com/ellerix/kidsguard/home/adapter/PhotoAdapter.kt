package com.ellerix.kidsguard.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.ellerix.kidsguard.home.Utils

/**
 * The photo pager's pages: one zoomable PhotoView per image url; a tap on a page calls the back function.
 */
class PhotoAdapter(private val context: Context, private val urls: ArrayList<String>) : PagerAdapter() {
    private var backFun: () -> Unit = {}

    fun setBackFun(back: () -> Unit) {
        backFun = back
    }

    override fun getCount(): Int = urls.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = PhotoView(context)
        photo.setOnClickListener { backFun() }
        Utils.DisplayPhoteImages(context, urls[position], photo)
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photo
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
