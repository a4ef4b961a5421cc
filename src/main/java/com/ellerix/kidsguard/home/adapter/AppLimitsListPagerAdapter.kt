package com.ellerix.kidsguard.home.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellerix.kidsguard.home.fragment.AppLimitsListPageFragment

/** The rule list's pages (block, scheduled block, scheduled access), titled by their type. */
class AppLimitsListPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val fragments: MutableList<AppLimitsListPageFragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): AppLimitsListPageFragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = fragments[position].getTitle(context)
}
