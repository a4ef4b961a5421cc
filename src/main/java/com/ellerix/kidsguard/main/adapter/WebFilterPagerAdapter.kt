package com.ellerix.kidsguard.main.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellerix.kidsguard.main.R

/** The web filter's two tabs: categories with the allowed sites, then the blocked sites. */
class WebFilterPagerAdapter(fm: FragmentManager, context: Context, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    private val titles = arrayOf(context.getString(R.string.web_filter_tab_category), context.getString(R.string.web_filter_tab_blocked))

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]
}
