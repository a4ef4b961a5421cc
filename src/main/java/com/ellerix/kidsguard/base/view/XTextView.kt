/*
 * A TextView that applies a font file from the app's assets, named by the xtypeface attribute in
 * XML or passed to setCustomTypeface at run time.
 */
package com.ellerix.kidsguard.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ellerix.kidsguard.base.R

class XTextView : AppCompatTextView {
    /**
     * Created from code with no attributes, so no font is applied here.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Reading with defStyleAttr lets a theme style supply xtypeface too; without the
        // attribute, the default typeface is kept.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.XTextView, defStyleAttr, 0)
        val filePath = typedArray.getString(R.styleable.XTextView_xtypeface)
        typedArray.recycle()
        //R.styleable.XTextView是自定义的属性集合
        if (null == filePath) {
            return
        }
        setCustomTypeface(filePath)
    }

    /**
     * 设置字体
     *
     * @param path 字体地址
     */
    fun setCustomTypeface(path: String) {
        //根据path获取字体
        val face = Typeface.createFromAsset(context.assets, path) ?: return
        //给view设置字体
        typeface = (face)
    }
}
