/*
 * Text view that shows a formatted sentence in which one piece of text is clickable and drawn in
 * the colorPrimary_btn color. setUrlText builds the span and installs LinkMovementMethod so taps
 * on the span reach the callback.
 */
package com.ellerix.kidsguard.pay.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ellerix.kidsguard.pay.R

class ClickSpanTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun setUrlText(replaceString: String, urlString: String, onclick: () -> Unit) {
        // replaceString is the format pattern and urlString its only argument, e.g. "Read %s" with
        // "terms" gives "Read terms".
        val text = String.format(replaceString, urlString)
        val spannable = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                Log.i("TAG", "setVipsStatusTips: click")
                onclick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Set after super so it replaces the link color, and the underline from super is
                // kept.
                ds.color= resources.getColor(R.color.colorPrimary_btn)
            }
        }
        // urlString is matched literally. Only its first match gets the span, and no match makes !!
        // throw.
        Regex.fromLiteral(urlString).find(spannable)!!.range.let {
            spannable.setSpan(clickableSpan, it.first,it.last+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable)
        // Without this movement method a ClickableSpan gets no click events.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
