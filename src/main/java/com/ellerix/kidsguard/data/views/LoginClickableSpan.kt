package com.ellerix.kidsguard.data.views

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A link in a text (policy, EULA, "sign up now"), drawn in the given colour; users give onClick.
 */
abstract class LoginClickableSpan(
    private val context: Context,
    @ColorRes private val color: Int = com.ellerix.kidsguard.base.R.color.colorPrimary_btn
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, color)
    }
}
