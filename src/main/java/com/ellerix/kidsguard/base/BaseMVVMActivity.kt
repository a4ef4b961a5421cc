/*
 * Base activity that, in onCreate, sets the subclass's root view, creates its view model, runs its
 * view setup, applies a title font and, unless a subclass opts out, an immersive status bar.
 * Loading is shown through one lazily created LoadingDialog shared by showLoading and hideLoading.
 * Those two count nested requests, so the dialog closes only once every counted show has been
 * matched by a hide. Reflection helpers build ViewBinding instances from a binding class's static
 * inflate method.
 */
package com.ellerix.kidsguard.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ellerix.kidsguard.base.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseMVVMActivity : BasActivity() {

    private var mViewModel: ViewModel? = null
    private var mLoadingDialog: Dialog? = null

    private val mLoadingCount = AtomicInteger(0)

    protected open fun isImmersiveStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initViewModel and initView, so views can already be found
        // when the subclass wires them up.
        setContentView(setRootLayout())
        mViewModel = initViewModel()
        initView()
        setTitleTypeface()

        if (isImmersiveStatusBar()) {
            immersiveStatusBar(true)
        }
    }

    abstract fun setRootLayout(): View
    abstract fun initViewModel(): ViewModel?
    abstract fun initView()

    //设置标题使用的字体
    private fun  setTitleTypeface(){
        val tf = Typeface.createFromAsset(assets, "font/inter_black.ttf")
        // Only layouts that contain a view with id tv_title get the font; for others the lookup is
        // null and nothing is changed.
        if (findViewById<View>(R.id.tv_title) != null) {
            val tv_title = findViewById<View>(R.id.tv_title) as TextView
            tv_title.typeface = tf
        }
    }

    /**
     * 获取状态栏高度
     *
     */
    fun getStatusBarHeight(): Int {
        // Reads the platform's status_bar_height dimension; if the resource id is not found, the
        // height is 0.
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) this.resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun showLoading() {
        if (isOffline())
            return
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog!!.takeIf {!it.isShowing } ?.let {
            it.show()
        }
        // The count rises on every call that gets this far, even when the dialog was already
        // showing, so two calls leave it at 2; offline calls return before counting.
        mLoadingCount.incrementAndGet()

    }

    override fun hideLoading() {
        mLoadingDialog ?.takeIf {
            // With a count of 2, the first hide leaves 1 and keeps the dialog; the second reaches
            // 0 and dismisses it. A hide without a counted show drops to -1 and is reset to 0.
            val remaining = mLoadingCount.decrementAndGet()
            if (remaining < 0) mLoadingCount.compareAndSet(remaining, 0)
            remaining <= 0
        } ?. let {
            it.takeIf { it.isShowing } ?. dismiss()
        }
    }

    override fun onDestroy() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }

    override fun toast(resId: Int) {
        super.toast(resId)
    }

    override fun toast(msg: String?) {
        super.toast(msg)
    }

    // Calls the binding class's static inflate(LayoutInflater) and uses its root as the content view
    inline fun <reified VB : ViewBinding> Activity.inflate() = lazy {
        val inflater = layoutInflater
        val vb = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
        setContentView(vb.root)
        vb
    }

    inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
        val inflater = layoutInflater
        val vb = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
        setContentView(vb.root)
        vb
    }

    inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
        VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB

}
