/*
 * Password field whose right-hand icon toggles between masked and visible text. A tap released
 * inside the icon's area flips the input type through onUpdateState and reports the previous
 * visibility to onStateChange. Four lazily loaded icons cover the masked and visible states, each
 * with a focused variant. Callers must invoke onFocusChange themselves, since it is not a View
 * override, and touch toggling works only once a right drawable is present.
 */
package com.ellerix.kidsguard.login.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.ellerix.kidsguard.login.R

/**
 * 密码输入框
 */
class PwdEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val mDrawableRightShow by lazy {
        // Bounds are set because setCompoundDrawables draws using the drawable's existing bounds.
        resources.getDrawable(R.drawable.ic_login_pwd_show, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val mDrawableRightHide by lazy {
        resources.getDrawable(R.drawable.ic_login_pwd_hide, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val mDrawableFocusRightHide by lazy {
        resources.getDrawable(R.drawable.ic_login_pwd_hide_focus, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val mDrawableFocusRightShow by lazy {
        resources.getDrawable(R.drawable.ic_login_pwd_show_focus, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    var onStateChange: ((showAble: Boolean) -> Unit)? = null

    init {
        isFocusableInTouchMode = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                compoundDrawables[2]?.let {
                    // 如果右边有图片
                    val isClickDrawable = (event.x > (width - totalPaddingRight).toFloat() && event.x < (width - paddingRight).toFloat())
                    // The icon area lies between the text's right padding edge and the view's
                    // right padding; with width 400, paddingRight 10 and totalPaddingRight 58, x
                    // must be strictly between 342 and 390.
                    if (isClickDrawable) {
                        // True when text is currently visible; passing it to onUpdateState
                        // switches to the opposite state.
                        val isShow = (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
                        onUpdateState(isShow)
                        onStateChange?.invoke(isShow)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateCompoundDrawables(drawable: Drawable?) {
        setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * showAble true masks the text with the focused or non-focused hide icon; false reveals it
     * with a show icon.
     */
    fun onUpdateState(showAble: Boolean) {
        val type: Int
        if (showAble) {
            type = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            updateCompoundDrawables(if (isFocused) mDrawableFocusRightHide else mDrawableRightHide)
        } else {
            type = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            updateCompoundDrawables(if (isFocused) mDrawableFocusRightShow else mDrawableRightShow)
        }
        inputType = type
        // Moves the cursor to the end after the input type changes.
        setSelection(text?.length ?: 0)
    }

    fun onFocusChange(isFocus: Boolean) {
        // 根据输入型号来显示图标
        if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            updateCompoundDrawables(if (isFocus) mDrawableFocusRightShow else mDrawableRightShow)
        } else {
            updateCompoundDrawables(if (isFocus) mDrawableFocusRightHide else mDrawableRightHide)
        }
    }
}
