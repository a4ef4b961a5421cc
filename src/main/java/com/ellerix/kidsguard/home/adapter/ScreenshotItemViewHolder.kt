/*
 * Image row holder for the screenshot list, with the thumbnail, time text and a checkbox used in
 * multi-select mode.
 */
package com.ellerix.kidsguard.home.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.ellerix.kidsguard.home.R

class ScreenshotItemViewHolder(parent: ViewGroup) :
    BaseScreenshotViewHolder(parent, R.layout.item_screen_shot_image) {

    val mScreenshotIv: ImageView = itemView.findViewById(R.id.siv_capture)
    val mTimeTv: TextView = itemView.findViewById(R.id.tv_time)

    /**
     * The base class uses this to locate the selection checkbox.
     */
    override fun findSelectCheckBox(): CheckBox = itemView.findViewById(R.id.iv_select)

}
