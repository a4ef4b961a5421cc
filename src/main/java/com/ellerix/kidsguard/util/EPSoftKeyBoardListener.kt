/*
 * Detects the soft keyboard opening and closing by watching how the visible height of the
 * activity's window changes on each global layout. setListener builds a listener that registers
 * itself in init and then receives the callback object. keyBoardShow and keyBoardHide get the
 * height change in pixels.
 */
package com.ellerix.kidsguard.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

class EPSoftKeyBoardListener(activity: Activity) {
    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0//纪录根视图的显示高度
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()

            // The first layout only records the baseline height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }

    }


    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            val epSoftKeyBoardListener = EPSoftKeyBoardListener(activity)
            epSoftKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
        }
    }
}
