/*
 * Shows a chart marker popup for a highlighted entry in one of two modes chosen by mPageTag at
 * construction. Mode 0 reads the entry's x as an hour and its y as minutes. Any other mode reads
 * the day and duration text from the WeekData attached to the entry. Entries with a y of zero hide
 * the content.
 */
package com.ellerix.kidsguard.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.util.DateUtils

@SuppressLint("ViewConstructor")
class MMarkerView(context: Context?, private var mPageTag: Int) :
    MarkerView(context, R.layout.view_report_mark) {

    private val mContent: View = findViewById<View>(R.id.cl_content)
    private val mTvTitle: TextView = findViewById<TextView>(R.id.tv_title)
    private val mTvDesc: TextView = findViewById<TextView>(R.id.tv_desc)

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val y = e.y
        // A zero value hides the content and returns early, so super.refreshContent is skipped for
        // that entry.
        if (y == 0f) {
            mContent.visibility = View.GONE
            return
        } else {
            mContent.visibility = View.VISIBLE
            if (mPageTag == 0) {
                // x is the end hour of a one-hour slot, and x 0 wraps to 24. For example, x 5
                // gives "4:00-5:00" and x 0 gives "24:00-0:00".
                mTvTitle.text = if (e.x == 0f) {
                    24f
                } else {
                    e.x - 1
                }.toInt().toString() + ":00-" + e.x.toInt().toString() + ":00"
                // Minutes are rounded up, so a y of 12.3 shows "13m".
                mTvDesc.text = Math.ceil(e.y.toDouble()).toFloat().toInt().toString() + "m"
            } else {
                // In this mode every entry must carry a WeekData as its data, or the cast throws.
                val weekData: WeeklyReportBean.Chart.WeekData = e.data as WeeklyReportBean.Chart.WeekData
                mTvTitle.text = DateUtils.getMonth(weekData.date) + " " + DateUtils.getDay(weekData.date)
                mTvDesc.text = weekData.duration_str
            }
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // The marker is centred horizontally on the point and shifted up by a fixed pixel amount.
        return MPPointF(-(width / 2).toFloat(), -1130f)
    }

}
