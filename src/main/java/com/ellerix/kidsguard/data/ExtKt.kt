/*
 * Chainable helpers over Response and ListResponse, each returning the same response so calls can
 * be chained, e.g. resp.success{}.error{}.finally{}. success, successUnCheckNull and error each
 * check the code against 200 and run their block only in their case, while finally always runs.
 * Code 10001 never reaches the caller: error posts a blocking re-login dialog to
 * AppManager.firstActivity's UI thread. The weak reference reLoginDialog makes later failures skip
 * the dialog while one is still up.
 */
package com.ellerix.kidsguard.data

import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.AppManager
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.net.ListResponse
import com.ellerix.kidsguard.net.Response
import java.lang.ref.WeakReference

/** The re-login dialog shown last; read and written on the main thread only. */
@PublishedApi
internal var reLoginDialog: WeakReference<CommonDialog>? = null

/** True while the re-login dialog shown last is up on a living page, so no second one is shown. */
@PublishedApi
internal fun reLoginDialogIsUp() = reLoginDialog?.get()?.let { it.isShowing && it.ownerActivity?.isDestroyed == false } == true

/**
 * Runs the block only for code 200 with non-null data, so the block gets a non-null T; a 200 with
 * null data runs nothing.
 */
inline fun <T> Response<T>.success(invoke: (data: T) -> Unit): Response<T> {
    if (200 == this.code && this.data != null) {
        invoke(this.data!!)
    }
    return this
}

/**
 * Like success, but also runs for a 200 with null data, passing the nullable value.
 */
inline fun <T> Response<T>.successUnCheckNull(invoke: (data: T?) -> Unit): Response<T> {
    if (200 == this.code) {
        invoke(this.data)
    }
    return this
}

/**
 * Runs the block for any non-200 code except 10001; for 10001 the caller's block is skipped and
 * only the re-login flow runs.
 */
inline fun <T> Response<T>.error(invoke: (code: Int, message: String?) -> Unit): Response<T> {
    if (200 != this.code) {
        // 10001: login has expired, ask the user to sign in again
        if (this.code == 10001) {
            val firstActivity = AppManager.firstActivity
            // With no first activity, nothing is shown and the 10001 response is dropped silently.
            if (firstActivity != null) {
                firstActivity.runOnUiThread {
                    // Checked on the UI thread, so responses posted back to back show only the
                    // first dialog.
                    if (reLoginDialogIsUp()) return@runOnUiThread
                    val dialog = CommonDialog(firstActivity)
                    dialog.setOwnerActivity(firstActivity)
                    // Weak, so once the dialog is gone reLoginDialogIsUp reads null and lets a new
                    // dialog show.
                    reLoginDialog = WeakReference(dialog)
                    dialog.setTvTitle("Login information has expired.\nPlease log in again.")
                    dialog.setTvOk("Ok")
                    dialog.setCancelGone()
                    // Not cancelable and the cancel button is hidden, so ok is the only way out.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setOnclickListener(object : CommonDialog.OnClickListener {
                        override fun ok() {
                            dialog.dismiss()
                            // User and device state are cleared before the activities close, so
                            // the login page starts with no session left.
                            UserManager.getInstance().logout()
                            DeviceManager.getInstance().clearCurrentDevice()
                            DeviceManager.getInstance().clearDeviceList()
                            AppManager.closeAllActivity {
                                ARouter.getInstance()
                                    .build("/login/loginPage")
                                    .withBoolean("isSignIn", true)
                                    .navigation()
                            }
                        }

                        override fun cancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            }
        } else {
            invoke(this.code, this.msg)
        }
    }
    return this
}

/**
 * Runs unconditionally at its place in the chain, so it follows success and error only when
 * chained after them.
 */
inline fun <T> Response<T>.finally(invoke: () -> Unit): Response<T> {
    invoke()
    return this
}

/**
 * Same rule as Response.success: code 200 and non-null data.
 */
inline fun <T> ListResponse<T>.success(invoke: (data: T) -> Unit): ListResponse<T> {
    if (200 == this.code && this.data != null) {
        invoke(this.data!!)
    }
    return this
}

/**
 * Same flow as Response.error and the same reLoginDialog guard, so a Response and a ListResponse
 * failing together give one dialog.
 */
inline fun <T> ListResponse<T>.error(invoke: (code: Int, message: String?) -> Unit): ListResponse<T> {
    if (200 != this.code) {
        // 10001: login has expired, ask the user to sign in again
        if (this.code == 10001) {
            val firstActivity = AppManager.firstActivity
            if (firstActivity != null) {
                firstActivity.runOnUiThread {
                    if (reLoginDialogIsUp()) return@runOnUiThread
                    val dialog = CommonDialog(firstActivity)
                    dialog.setOwnerActivity(firstActivity)
                    reLoginDialog = WeakReference(dialog)
                    dialog.setTvTitle("Login information has expired.\nPlease log in again.")
                    dialog.setTvOk("Ok")
                    dialog.setCancelGone()
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setOnclickListener(object : CommonDialog.OnClickListener {
                        override fun ok() {
                            dialog.dismiss()
                            UserManager.getInstance().logout()
                            DeviceManager.getInstance().clearCurrentDevice()
                            DeviceManager.getInstance().clearDeviceList()
                            AppManager.closeAllActivity {
                                ARouter.getInstance()
                                    .build("/login/loginPage")
                                    .withBoolean("isSignIn", true)
                                    .navigation()
                            }
                        }

                        override fun cancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            }

        } else {
            invoke(this.code, this.msg)
        }
    }
    return this
}

/**
 * Always runs its block, as Response.finally does.
 */
inline fun <T> ListResponse<T>.finally(invoke: () -> Unit): ListResponse<T> {
    invoke()
    return this
}
