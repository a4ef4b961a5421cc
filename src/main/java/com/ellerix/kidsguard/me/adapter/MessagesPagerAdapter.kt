/*
 * Supplies the two message tabs, each a MessageFragment built for one type. Position 0 maps to
 * "Notifications" with NOTIFICATION, and position 1 maps to "Hot Tips" with HOTTIPS.
 */
package com.ellerix.kidsguard.me.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellerix.kidsguard.me.fragment.MessageFragment

class MessagesPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    private val TITLES = arrayOf("Notifications","Hot Tips")
    private val TYPES = arrayOf(NOTIFICATION, HOTTIPS)

    override fun getItem(position: Int): MessageFragment =
        MessageFragment.newInstance(adapterType(position))

    override fun getPageTitle(position: Int): String {
        return TITLES[position]
    }

    private fun adapterType(position: Int): Int {
        return TYPES[position]
    }

    companion object {
        const val NOTIFICATION = 1
        const val HOTTIPS = 2
    }

    /**
     * Fixed at 2 to match TITLES and TYPES; a larger count would index past both arrays.
     */
    override fun getCount(): Int {
        return 2
    }
}
