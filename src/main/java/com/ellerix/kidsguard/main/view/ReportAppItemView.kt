/*
 * Shows one app's usage label inside a card whose colour, text size, start margin and name width
 * come from XML attributes or from setters. setText splits the label at its first ASCII or
 * full-width colon. It shortens the part before the colon until it fits maxWidth, then re-appends
 * the colon and the rest. The setters store each value in its field and apply it to the bound
 * views at once.
 */
package com.ellerix.kidsguard.main.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.databinding.ViewReportAppBinding

class ReportAppItemView : ConstraintLayout {

    companion object {
        /**
         * These are the seven card colours, in order.
         */
        val colorIds = intArrayOf(
            R.color.report_1,
            R.color.report_2,
            R.color.report_3,
            R.color.report_4,
            R.color.report_5,
            R.color.report_6,
            R.color.report_7,
        )
        /**
         * Each value is a valid position in colorIds.
         */
        val homePageColorIndexs = intArrayOf(0, 2, 5)
    }


    private lateinit var mbinding: ViewReportAppBinding
    private var cardBackGroundColor: Int? = null
    private var text: CharSequence? = null
    private var textSize: Float? = null
    private var textMargin: Float? = null
    /**
     * This is the pixel width limit for the name part of the label, and it defaults to dp_25.
     */
    private var maxWidth: Float? = null


    constructor(context: Context) : this(context, null)
    /**
     * All setup is in this constructor; the one-argument constructor goes through it.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_report_app, this)
        mbinding = ViewReportAppBinding.bind(this)
        // Each attribute falls back to a default resource when the layout does not set it.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ReportAppItemView)
        cardBackGroundColor = array?.getColor(
            R.styleable.ReportAppItemView_cardBackgroundColor,
            ContextCompat.getColor(context, R.color.report_1)
        )

        // A missing text attribute becomes an empty string, which setText shows unchanged.
        text = array?.getText( R.styleable.ReportAppItemView_text) ?:""

        textSize = array?.getDimension(
            R.styleable.ReportAppItemView_textSize,
            context.resources.getDimension(R.dimen.sp_12)
        )
        textMargin = array?.getDimension(
            R.styleable.ReportAppItemView_textMargin,
            context.resources.getDimension(R.dimen.dp_4)
        )
        maxWidth = array?.getDimension(
            R.styleable.ReportAppItemView_maxWidth,
            context.resources.getDimension(R.dimen.dp_25)
        )
        array?.recycle()
        cardBackGroundColor?.let { mbinding.cvItemReportAppTime.setCardBackgroundColor(it) }
        setText(text)
        textSize?.let { mbinding.tvItemReportAppTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        textMargin?.let {
            // The existing ConstraintLayout params are copied, and only marginStart is changed to
            // the pixel margin.
            mbinding.tvItemReportAppTime.layoutParams = LayoutParams(mbinding.tvItemReportAppTime.layoutParams as LayoutParams).apply {
                marginStart = textMargin!!.toInt()
            }
        }
    }



    fun setColor(resId: Int) {
        mbinding.cvItemReportAppTime.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                context, resId
            )
        )
    }

    fun setText(charSequence: CharSequence?) {
        text = charSequence
        // Empty or null text skips the shortening and is set as is.
        if (!text.isNullOrEmpty()) {
            // Shorten the part before the colon until it fits maxWidth, then re-append the rest
            var name: StringBuilder = try {
                StringBuilder(
                    text!!.subSequence(
                        0, text!!.indexOf(":")
                    ).toString()
                )
            } catch (e: StringIndexOutOfBoundsException) {
                try {
                    StringBuilder(
                        text!!.subSequence(
                            0, text!!.indexOf("：")
                        ).toString()
                    )

                } catch (e: StringIndexOutOfBoundsException) {
                    StringBuilder(text!!)
                }
            }
            // The measured range ends one character before the end of name. The width uses the
            // TextView's current paint.
            val totalDesiredWidth = Layout.getDesiredWidth(
                name, 0, name.length - 1, mbinding.tvItemReportAppTime.paint
            )
            var desiredWidth = totalDesiredWidth
            // Trailing characters are dropped one at a time, and the width is re-measured each
            // time until it fits maxWidth.
            while (desiredWidth > maxWidth!!) {
                name.deleteCharAt(name.length - 1)
                desiredWidth = Layout.getDesiredWidth(
                    name,
                    0,
                    name.length - 1,
                    mbinding.tvItemReportAppTime.paint
                )
            }
            // ".." marks the name only when at least one character was removed.
            if (totalDesiredWidth != desiredWidth) {
                name.append("..")
            }
            // The suffix starts at the colon itself. For example, "YouTube: 2h" could become
            // "YouT.." + ": 2h". Text with neither colon gets no suffix.
            try {
                name.append(
                    text!!.subSequence(
                        text!!.indexOf(":"), text!!.length
                    ).toString()
                )
            } catch (e: StringIndexOutOfBoundsException) {
                try {

                    name.append(
                        text!!.subSequence(
                            text!!.indexOf("："), text!!.length
                        ).toString()
                    )
                } catch (e: StringIndexOutOfBoundsException) {
                }

            }
            mbinding.tvItemReportAppTime.text = name.toString()
        } else {
            mbinding.tvItemReportAppTime.text = text
        }
    }

    /**
     * The dimension resource is resolved to pixels and applied with COMPLEX_UNIT_PX, so it is not
     * scaled a second time.
     */
    fun setTextSize(dimId: Int) {
        textSize = context.resources.getDimension(dimId)
        textSize?.let { mbinding.tvItemReportAppTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    }

    /**
     * This applies the margin the same way as the constructor, by copying the layout params.
     */
    fun setTextMargin(dimId: Int) {
        textMargin = context.resources.getDimension(dimId)
        textMargin?.let {
            mbinding.tvItemReportAppTime.layoutParams = LayoutParams(mbinding.tvItemReportAppTime.layoutParams as LayoutParams).apply {
                marginStart = textMargin!!.toInt()
            }
        }
    }

}
