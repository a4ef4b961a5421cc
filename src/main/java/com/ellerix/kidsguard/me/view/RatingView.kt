/*
 * A five-star rating row of RadioButtons from an inflated layout, where tapping a star checks it
 * and every star before it. Only the two-argument constructor inflates the layout and fills
 * ratingViews. After the one-argument constructor the list stays empty, and getRating returns 0.
 * The rating is the number of checked buttons.
 */
package com.ellerix.kidsguard.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.ellerix.kidsguard.me.R

class RatingView : LinearLayout, View.OnClickListener {
    /**
     * Index 0 to 4 holds the buttons for stars 1 to 5, in the order the constructor adds them and
     * onClick maps ids.
     */
    private val ratingViews = mutableListOf<RadioButton>()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {
        val view = View.inflate(context, R.layout.view_feedback_rating, this)
        ratingViews.add(view.findViewById<RadioButton>(R.id.iv_rating_1)
            .apply {
                setOnClickListener(this@RatingView)
            }
        )
        ratingViews.add(view.findViewById<RadioButton>(R.id.iv_rating_2)
            .apply {
                setOnClickListener(this@RatingView)
            }
        )
        ratingViews.add(view.findViewById<RadioButton>(R.id.iv_rating_3)
            .apply {
                setOnClickListener(this@RatingView)
            }
        )
        ratingViews.add(view.findViewById<RadioButton>(R.id.iv_rating_4)
            .apply {
                setOnClickListener(this@RatingView)
            }
        )

        ratingViews.add(view.findViewById<RadioButton>(R.id.iv_rating_5)
            .apply {
                setOnClickListener(this@RatingView)
            }
        )

    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_rating_1 -> setBeforeViewChecked(0)
            R.id.iv_rating_2 -> setBeforeViewChecked(1)
            R.id.iv_rating_3 -> setBeforeViewChecked(2)
            R.id.iv_rating_4 -> setBeforeViewChecked(3)
            R.id.iv_rating_5 -> setBeforeViewChecked(4)
        }
    }

    /**
     * The loop checks every button before position and unchecks the rest, including the tapped
     * one, so the flip afterwards always leaves it checked. For example, tapping the third star
     * (position 2) ends with indices 0 to 2 checked and a rating of 3. Tapping a checked star
     * again does not clear it.
     */
    private fun setBeforeViewChecked(position: Int) {
        val count = ratingViews.size
        for (index in 0 until count) {
            ratingViews[index].isChecked = index < position
        }
        ratingViews[position].isChecked = !ratingViews[position].isChecked
    }

    /**
     * Checked buttons are kept contiguous from the first, so the count equals the last tapped
     * star's number, or 0 when none is checked.
     */
    fun getRating(): Int {
        var rating = 0
        for (ratingView in ratingViews) {
            if (ratingView.isChecked) {
                rating++
            }
        }

        return rating
    }


}
