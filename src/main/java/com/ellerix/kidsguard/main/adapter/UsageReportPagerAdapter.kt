package com.ellerix.kidsguard.main.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.fragment.UsageReportFragment

/** The usage report's pages: daily, then weekly, with their tab titles. */
class UsageReportPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val fragments: List<UsageReportFragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles = intArrayOf(R.string.usage_report_daily, R.string.usage_report_weekly)

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): UsageReportFragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])
}
