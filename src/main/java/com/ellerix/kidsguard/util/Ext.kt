/*
 * Extensions that build spanned text from a format pattern with one string argument. setUrlText
 * makes that argument clickable in a given color resource, and formatSpanColorString only recolors
 * it.
 */
package com.ellerix.kidsguard.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

fun TextView.setUrlText(
    replaceString: String,
    urlString: String,
    @ColorRes colorResId: Int,
    onclick: () -> Unit
) {
    val text = String.format(replaceString, urlString)
    val ss = SpannableString(text)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            Log.i("TAG", "setVipsStatusTips: click")
            onclick()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(colorResId)
        }
    }
    // The span starts at the length of the pattern before its first "%s", e.g. "Read %s now" with
    // "terms" spans 5 to 10. Without "%s" the start is the pattern's full length, and setSpan
    // throws when a non-empty urlString pushes the end past the text.
    replaceString.split("%s")[0].length.let {
        ss.setSpan(
            clickableSpan,
            it,
            it + urlString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(ss)
    movementMethod = LinkMovementMethod.getInstance()
}

fun String.formatSpanColorString(
    spanString: String,
    @ColorInt color: Int
): SpannableString {
    val text = String.format(this, spanString)
    val ss = SpannableString(text)
    // A ClickableSpan used only for drawing, so its onClick does nothing and the text gets no
    // underline.
    val obj = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {}
    }
    // spanString is matched as literal text, and no match makes !! throw.
    Regex.fromLiteral(spanString).find(ss)!!.range.let {
        ss.setSpan(
            obj, it.first, it.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return ss
}
