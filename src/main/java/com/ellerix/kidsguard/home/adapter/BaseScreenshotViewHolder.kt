package com.ellerix.kidsguard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the capture list; every row has a select checkbox, found by the subclass.
 */
abstract class BaseScreenshotViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    val mSelectIv: CheckBox by lazy { findSelectCheckBox() }

    abstract fun findSelectCheckBox(): CheckBox
}
