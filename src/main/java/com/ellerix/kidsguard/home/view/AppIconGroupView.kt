/*
 * Shows a group of app icons as one of two layouts: one large icon with the app's name, or a grid
 * of up to four small icons. The constructor inflates the layout and binds the six views once, and
 * setData can then be called repeatedly to switch layouts and load icons through GlideUtil.
 */
package com.ellerix.kidsguard.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.util.GlideUtil

class AppIconGroupView : LinearLayout {
    /**
     * The four grid slots, filled in list order; each count uses as many of them as there are
     * apps, up to four.
     */
    private lateinit var iv1: ImageView
    private lateinit var iv2: ImageView
    private lateinit var iv3: ImageView
    private lateinit var iv4: ImageView
    /**
     * Used only when exactly one app is given, and hidden for every other count that changes the
     * layout.
     */
    private lateinit var ivSingle: ImageView
    private lateinit var tvSingle: TextView

    constructor(context: Context) : this(context, null)

    /**
     * Only this constructor inflates the layout and binds the views; the one-argument constructor
     * goes through it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.view_app_icon_group, this)
        iv1 = view.findViewById(R.id.iv_1)
        iv2 = view.findViewById(R.id.iv_2)
        iv3 = view.findViewById(R.id.iv_3)
        iv4 = view.findViewById(R.id.iv_4)
        ivSingle = view.findViewById(R.id.iv_single)
        tvSingle = view.findViewById(R.id.tv_single)
    }

    /**
     * Picks the layout from list.size; for example, five apps make all four grid slots visible
     * with list[0] to list[3], and list[4] is not shown.
     */
    fun setData(list: List<AppBean>) {
        when (list.size) {
            1 -> {
                iv1.visibility = View.GONE
                iv2.visibility = View.GONE
                iv3.visibility = View.GONE
                iv4.visibility = View.GONE
                tvSingle.visibility = View.VISIBLE
                ivSingle.visibility = View.VISIBLE
                // The app name appears only in this single-app layout.
                tvSingle.text = list[0].app_name
                GlideUtil.DisplayImagesLoad(list[0].icon, ivSingle)
            }
            2 -> {
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                // Every branch sets every view's visibility, so a view reused with a different
                // count does not keep slots shown by an earlier call.
                iv3.visibility = View.GONE
                iv4.visibility = View.GONE
                tvSingle.visibility = View.GONE
                ivSingle.visibility = View.GONE

                GlideUtil.DisplayImagesLoad(list[0].icon, iv1)
                GlideUtil.DisplayImagesLoad(list[1].icon, iv2)
            }
            3 -> {
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                iv3.visibility = View.VISIBLE
                iv4.visibility = View.GONE
                tvSingle.visibility = View.GONE
                ivSingle.visibility = View.GONE

                GlideUtil.DisplayImagesLoad(list[0].icon, iv1)
                GlideUtil.DisplayImagesLoad(list[1].icon, iv2)
                GlideUtil.DisplayImagesLoad(list[2].icon, iv3)
            }
            else -> {
                // An empty list reaches this branch, fails the check, and leaves all views as the
                // previous call set them.
                if (list.size > 3) {
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                    iv4.visibility = View.VISIBLE
                    tvSingle.visibility = View.GONE
                    ivSingle.visibility = View.GONE

                    GlideUtil.DisplayImagesLoad(list[0].icon, iv1)
                    GlideUtil.DisplayImagesLoad(list[1].icon, iv2)
                    GlideUtil.DisplayImagesLoad(list[2].icon, iv3)
                    GlideUtil.DisplayImagesLoad(list[3].icon, iv4)
                }
            }
        }
    }
}
