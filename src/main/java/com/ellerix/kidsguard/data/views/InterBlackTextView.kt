package com.ellerix.kidsguard.data.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view in the app's heavy title font (assets font/inter_black.ttf).
 */
class InterBlackTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "font/inter_black.ttf")
    }
}
