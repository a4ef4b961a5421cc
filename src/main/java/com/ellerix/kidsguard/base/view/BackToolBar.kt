/*
 * Provides a toolbar that inflates its own layout with a back icon, a title and a right slot
 * holding an image and a text view. Chainable setters fill these views. The right slot runs in one
 * of two modes tracked by isShowImage, and changeToImage keeps exactly one of the two right views
 * visible. setOnRightClick stores a callback in onclick, which both the tap handlers and
 * setRightImageMode report to. setOnRightTextClick instead puts a separate two-label toggle on the
 * text view.
 */
package com.ellerix.kidsguard.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ellerix.kidsguard.base.R

class BackToolBar : Toolbar {

    private lateinit var mIvLeft: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mIvRight: ImageView
    private lateinit var mTvRight: TextView


    var isShowImage: Boolean = true

    val rightIsShowImage: Boolean
        get() = isShowImage

    var onclick: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as root attaches the layout to the toolbar and returns the toolbar
        // itself, so the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_title_back, this)
        mIvLeft = view.findViewById(R.id.ig_Back)
        mTvTitle = view.findViewById(R.id.tv_title)
        mIvRight = view.findViewById(R.id.iv_Right)
        mTvRight = view.findViewById(R.id.tv_content_back_right)
    }

    fun init(titleResId: Int, leftOnclick: OnClickListener): BackToolBar {
        mIvLeft.setOnClickListener(leftOnclick)
        // The typeface is loaded from assets again on every call.
        mTvTitle.typeface = Typeface.createFromAsset(context.assets, "font/inter_black.ttf")
        mTvTitle.setText(titleResId)
        return this
    }

    fun setLeftOnclick(leftOnclick: OnClickListener): BackToolBar {
        mIvLeft.setOnClickListener(leftOnclick)
        return this
    }

    fun setTitleRes(titleResId: Int): BackToolBar {
        mTvTitle.setText(titleResId)
        return this
    }

    fun showDeleteIcon(showImg:Boolean) {
        mIvRight.visibility = if (showImg) View.VISIBLE else View.GONE
    }

    fun setRightImage(resId:Int):BackToolBar {
        mIvRight.setImageResource(resId)
        return this
    }

    fun setRightText(resId:Int):BackToolBar {
        mTvRight.setText(resId)
        return this
    }

    /**
     * Tapping the image switches to text and reports true; tapping the text switches back to the
     * image and reports false. The flag therefore tells whether the text is now showing.
     */
    fun setOnRightClick(showImageFirst: Boolean = true, onclick: (Boolean) -> Unit) {

        changeToImage(showImageFirst)
        this.onclick = onclick

        mIvRight.setOnClickListener {
            changeToImage(false)
            onclick.invoke(true)
        }
        mTvRight.setOnClickListener {

            changeToImage(true)
            onclick.invoke(false)
        }
    }


    private fun changeToImage(isShowImg: Boolean) {
        isShowImage = isShowImg
        if (isShowImage) {
            mIvRight.visibility = View.VISIBLE
            mTvRight.visibility = View.GONE
        } else {
            mIvRight.visibility = View.GONE
            mTvRight.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding both views leaves isShowImage unchanged, so rightIsShowImage still reports the last
     * mode.
     */
    fun rightShowAble(isShowAble: Boolean) {
        if(isShowAble){
            changeToImage(true)
        }else{
            mIvRight.visibility = View.GONE
            mTvRight.visibility = View.GONE
        }

    }

    /**
     * Reports the same values as the tap handlers: image mode sends false and text mode sends
     * true. Nothing is sent if setOnRightClick was never called.
     */
    fun setRightImageMode(imageMode: Boolean){

        if (imageMode)
        {
            changeToImage(true)
            onclick?.invoke(false)
        }else{
            changeToImage(false)
            onclick?.invoke(true)
        }


    }
    /**
     * Replaces any text listener set by setOnRightClick. A tap on text1 shows text2 and reports
     * true, and a tap on text2 shows text1 and reports false. If the text matches neither, for
     * example after setRightTextGone blanked it, taps do nothing.
     */
    fun setOnRightTextClick(text1: String,text2:String, onclick: (Boolean) -> Unit){

        mTvRight.visibility = View.VISIBLE
        mTvRight.text = text1
        mTvRight.setOnClickListener {
            if (mTvRight.text.equals(text1)){
                mTvRight.text = text2
                onclick.invoke(true)
            }else if (mTvRight.text.equals(text2)){
                mTvRight.text = text1
                onclick.invoke(false)
            }

        }
    }
    fun setRightTextGone(){
        mTvRight.text = ""
        mTvRight.visibility = View.GONE
    }
    fun setRightTextVissible(){
        mTvRight.visibility = View.VISIBLE
    }
}
