/*
 * Email input field that suggests completed addresses from the recommend_mail_box string array in
 * a RecyclerView bound through onBindListView. Each text change builds a suggestion list, pushes
 * it into a lazily created MailBoxAdapter and shows or hides the list. It reports the same
 * visibility to an optional callback, and tapping a suggestion writes it into the field.
 */
package com.ellerix.kidsguard.login.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.login.R

/**
 * 根据指定的几个邮箱的后缀名，智能提示搜索条目
 */
class MailBoxEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val mEmailList: Array<String> by lazy {
        resources.getStringArray(R.array.recommend_mail_box)
    }

    private var mLv: RecyclerView? = null
    /**
     * Last suggestion picked; onTextUpdate skips text equal to it, so the setText from a click
     * does not reopen the list.
     */
    private var mLastText: String = ""
    private var mLvVisibilityCallBack: ((Int) -> Unit)? = null

    private val mMailBoxAdapter by lazy {
        MailBoxAdapter(context).apply {
            this.setOnItemClickListener { _, bean, _ ->
                mLv?.visibility = View.GONE
                mLvVisibilityCallBack?.invoke(View.GONE)
                // Stored before setText so the resulting onTextChanged matches mLastText and
                // leaves the list hidden.
                mLastText = bean
                setText(mLastText)
                setSelection(mLastText.length)
                Log.d("gong", "bean::$bean")
            }
        }
    }

    init {
        isFocusableInTouchMode = true
    }

    fun onBindListView(lv: RecyclerView) {
        // Detaches the adapter from any previously bound list before switching to the new one.
        mLv?.adapter = null
        mLv = lv
        mLv!!.layoutManager = LinearLayoutManager(lv.context)
        mLv?.adapter = mMailBoxAdapter
    }

    /**
     * 监听弹出框
     */
    fun setVisibilityCallBack(callBack: ((visibility: Int) -> Unit)?) {
        mLvVisibilityCallBack = callBack
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        Log.d("gong", "onTextChanged::$text")
        text?.let {
            // Empty text hides the list; null text changes nothing.
            if (it.isEmpty()) {
                mLv?.visibility = View.GONE
                mLvVisibilityCallBack?.invoke(View.GONE)
            } else {
                onTextUpdate(it.toString())
            }
        }
    }

    private fun onTextUpdate(text: String) {
        if (text != mLastText) {
            val data = ArrayList<String>()
            if (text.contains("@")) {
                var startIndex = -1
                for (i in (text.length - 1) downTo 0) {
                    if (text[i] == '@') {
                        startIndex = i
                        break
                    }
                }
                val suffix = text.subSequence(startIndex, text.length).toString()
                Log.d("gong", "suffix:$suffix")
                mEmailList.forEach {
                    if (it.contains(suffix)) {
                        val prefix = text.replace(suffix, "", true)
                        data.add("$prefix$it")
                    }
                }
            } else {
                // Without '@', every entry is appended to the whole text.
                mEmailList.forEach {
                    data.add("$text$it")
                }
            }
            showPopupWindow(data)
        }
    }

    private fun showPopupWindow(data: MutableList<String>) {
        mMailBoxAdapter.setListData(data)
        // No matches hide the list instead of showing an empty one.
        val visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        mLv?.visibility = visibility
        mLvVisibilityCallBack?.invoke(visibility)
        Log.d("gong", "show    $mLv ")
    }

}
