/*
 * Shows seven day checkboxes inflated from a layout and checks the current day when the view is
 * created. It converts the checked set to and from a comma-separated string of day indices 0 to 6.
 * mCb1 maps to index 0 and so on up to mCb7 for index 6, the same in checkToDay, getSelected and
 * setSelected, so a string from getSelected reads back to the same boxes. setDisable stops input
 * but leaves each box's checked state as it is.
 */
package com.ellerix.kidsguard.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.Utils

class WeekView : LinearLayout {

    lateinit var mCb1:CheckBox
    lateinit var mCb2:CheckBox
    lateinit var mCb3:CheckBox
    lateinit var mCb4:CheckBox
    lateinit var mCb5:CheckBox
    lateinit var mCb6:CheckBox
    lateinit var mCb7:CheckBox

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With this view as the root, the layout is attached to it, and the findViewById lookups
        // search its children.
        val view = View.inflate(context, R.layout.view_week, this)
        mCb1 = view.findViewById(R.id.cb_day_1)
        mCb2 = view.findViewById(R.id.cb_day_2)
        mCb3 = view.findViewById(R.id.cb_day_3)
        mCb4 = view.findViewById(R.id.cb_day_4)
        mCb5 = view.findViewById(R.id.cb_day_5)
        mCb6 = view.findViewById(R.id.cb_day_6)
        mCb7 = view.findViewById(R.id.cb_day_7)
        // The one-argument constructor delegates here, so every instance starts with today's box
        // checked.
        checkToDay()
    }
    fun checkToDay(){
        // Only results 0 to 6 check a box, and any other value checks nothing. Boxes that are
        // already checked are never cleared here.
        when (Utils.getWeek()) {
            0 -> mCb1.isChecked = true
            1 -> mCb2.isChecked = true
            2 -> mCb3.isChecked = true
            3 -> mCb4.isChecked = true
            4 -> mCb5.isChecked = true
            5 -> mCb6.isChecked = true
            6 -> mCb7.isChecked = true
        }
    }

    // Returns the checked day indices as a comma-separated list, day 0 last
    fun getSelected(): String {
        val sb: StringBuilder = StringBuilder()
        if (mCb2.isChecked) {
            sb.append("1,")
        }
        if (mCb3.isChecked) {
            sb.append("2,")
        }
        if (mCb4.isChecked) {
            sb.append("3,")
        }
        if (mCb5.isChecked) {
            sb.append("4,")
        }
        if (mCb6.isChecked) {
            sb.append("5,")
        }
        if (mCb7.isChecked) {
            sb.append("6,")
        }
        if (mCb1.isChecked) {
            sb.append("0,")
        }
        // Drops the trailing comma, and the result is the empty string when nothing is checked.
        // For example, with mCb1, mCb3 and mCb7 checked the result is "2,6,0".
        if (sb.isNotEmpty()) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    fun setSelected(data: String) {
        // All boxes are cleared first, so the result depends only on data and not on earlier
        // state.
        mCb1.isChecked = false
        mCb2.isChecked = false
        mCb3.isChecked = false
        mCb4.isChecked = false
        mCb5.isChecked = false
        mCb6.isChecked = false
        mCb7.isChecked = false
        // Tokens must match exactly, so spaces, out-of-range numbers or an empty string check
        // nothing. Duplicates and token order make no difference.
        val arr = data.split(",")
        for (i in arr) {
            when (i) {
                "0" -> mCb1.isChecked = true
                "1" -> mCb2.isChecked = true
                "2" -> mCb3.isChecked = true
                "3" -> mCb4.isChecked = true
                "4" -> mCb5.isChecked = true
                "5" -> mCb6.isChecked = true
                "6" -> mCb7.isChecked = true
            }
        }
    }

    constructor(context: Context) : this(context, null)


    /**
     * Only input is disabled, and the boxes keep their checked states.
     */
    fun setDisable() {
        mCb1.isEnabled = false
        mCb2.isEnabled = false
        mCb3.isEnabled = false
        mCb4.isEnabled = false
        mCb5.isEnabled = false
        mCb6.isEnabled = false
        mCb7.isEnabled = false
    }
}
