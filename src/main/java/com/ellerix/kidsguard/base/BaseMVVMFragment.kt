/*
 * Base fragment that takes its view from setRootLayout, then creates the view model and runs
 * initView inside onCreateView. When the fragment becomes visible, through onResume while not
 * hidden or onHiddenChanged to shown, onShowFragment sets fitsSystemWindows flags on the root view
 * according to isImmersive. onDestroyView reverses them before the view goes away. A single
 * LoadingDialog is created on first use and shown or dismissed directly, without counting
 * requests. Helpers show a one-button CommonDialog, centered toasts and ViewBinding instances
 * built by reflection.
 */
package com.ellerix.kidsguard.base

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.base.dialog.LoadingDialog

abstract class BaseMVVMFragment : Fragment() {

    private var mViewModel: ViewModel? = null
    private var mLoadingDialog: Dialog? = null
    /**
     * Read by onShowFragment and onDestroyView; a change through setIsImmersive takes effect the
     * next time the fragment is shown.
     */
    var isImmersive = true
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setRootLayout().also {
            mViewModel = initViewModel()
            initView()
        }
    }

    abstract fun setRootLayout(): View

    abstract fun initViewModel(): ViewModel?

    abstract fun initView()

    protected fun setIsImmersive(isImmersive: Boolean) {
        this.isImmersive = isImmersive
    }

    /**
     * If a toolbar is found, the view group that holds it gets fitsSystemWindows equal to
     * isImmersive and the root gets the opposite, so the insets go to the toolbar's container
     * instead of the whole page. Without a toolbar, the root takes isImmersive itself. In both
     * cases the host activity's fitSystemWindows flag is cleared.
     */
    protected fun immersiveStatusBar(view: View?, isImmersive: Boolean) {
        try {
            (view as? ViewGroup)?.let { root ->
                getToolbar(root)?.let {
                    root.fitsSystemWindows = !isImmersive
                    it.fitsSystemWindows = isImmersive
                } ?: run {
                    root.fitsSystemWindows = isImmersive
                }

                if (requireActivity() is BasActivity) {
                    (requireActivity() as BasActivity).fitSystemWindows = false
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }


    /**
     * Depth-first search over child view groups that returns the parent of the first child whose
     * id is toolbar or which is an android.widget.Toolbar. A null from a nested search moves on to
     * the next sibling, and null overall means no toolbar was found.
     */
    private fun getToolbar(root: ViewGroup): View? {
        if (root.childCount > 0) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child is ViewGroup) {
                    return when {
                        child.id == R.id.toolbar -> {
                            root
                        }

                        child is Toolbar -> {
                            root
                        }

                        else -> {
                            getToolbar(child)
                        }
                    } ?: continue
                }
            }
        }
        return null
    }

    /**
     * Unlike the activity version, there is no request count: repeated calls show one dialog, and
     * a single hideLoading closes it.
     */
    fun showLoading() {
        if (isOffline())
            return
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(requireActivity())
        }
        mLoadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            show()
        }
    }

    fun showCanNotCancelLoading() {
        if (isOffline())
            return
        if (mLoadingDialog == null) {
            // setCanCancel is applied only when the dialog is created here; if showLoading created
            // it first, that existing dialog is shown unchanged.
            mLoadingDialog = LoadingDialog(requireActivity()).setCanCancel()
        }
        mLoadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            show()
        }
    }


    open fun isOffline(): Boolean {
        val mConnectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // Missing active network info counts as offline, and in that case neither loading method
        // shows anything.
        val mNetWorkInfo = mConnectivityManager.activeNetworkInfo
        return mNetWorkInfo == null
    }

    fun hideLoading() {
        mLoadingDialog.takeIf {
            it?.isShowing ?: false
        }?.run {
            mLoadingDialog?.dismiss()
        }
    }


    fun toast(resId: Int) {
        // Posted to the UI thread so it can be called from background work; nothing happens once
        // activity is null.
        activity?.runOnUiThread {
            val toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show()
        }
    }

    fun toast(msg: String?) {
        activity?.runOnUiThread {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show()
        }
    }

    /**
     * 获取状态栏高度
     *
     */
    fun getStatusBarHeight(): Int {
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) this.resources.getDimensionPixelSize(resourceId) else 0
    }


    open fun showDialog(ex: String): CommonDialog {
        return showDialog(ex, null)
    }

    open fun showDialog(ex: String, listener: CommonDialog.OnClickListener?): CommonDialog {
        val dialog = CommonDialog(requireContext())
        // Wraps the caller's listener so that either button dismisses the dialog first and then
        // forwards to the listener, if one was given.
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                listener?.ok()
            }

            override fun cancel() {
                dialog.dismiss()
                listener?.cancel()
            }
        })
        dialog.show()
        dialog.setCancelGone()
        dialog.setTvTitle(ex)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden in a transaction still receives onResume, so this check limits
        // onShowFragment to visible fragments.
        if (!isHidden) {
            onShowFragment()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShowFragment()
        } else {
            onDismissFragment()
        }
    }

    open fun onDismissFragment() {

    }

    open fun onShowFragment() {
        if (isImmersive) {
            immersiveStatusBar(view, true)
        }
    }


    override fun onDestroyView() {
        if (isImmersive) {
            // Passing false reverses the flags set on show while the view still exists.
            immersiveStatusBar(view, false)
        }
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroyView()
    }

    // Calls the binding class's static inflate(LayoutInflater) with the fragment's inflater
    inline fun <reified VB : ViewBinding> Fragment.inflate() = lazy {
        VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
        VB::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
}
