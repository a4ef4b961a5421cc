/*
 * Date header row holder for the screenshot list, showing the date and a checkbox for the whole
 * group.
 */
package com.ellerix.kidsguard.home.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.ellerix.kidsguard.home.R

class ScreenshotTitleViewHolder(parent: ViewGroup) :
    BaseScreenshotViewHolder(parent, R.layout.item_screen_shot_title) {

    val mTitleTv: TextView = itemView.findViewById(R.id.tv_title)

    /**
     * Supplies the header's checkbox to the base class.
     */
    override fun findSelectCheckBox(): CheckBox = itemView.findViewById(R.id.iv_select_all)

}
