/*
 * Guards entry to the scan page behind camera and storage permissions. If both are already held,
 * toScanPage runs at once; otherwise the activity either shows its rationale dialog or asks the
 * system directly, using request code 0. The result handler matches that code and maps the outcome
 * to the scan page, the never-ask-again dialog or the denial toast.
 */
package com.ellerix.kidsguard.main.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_TOSCANPAGE = 0

private val PERMISSION_TOSCANPAGE = arrayOf(
                                   Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)


/**
 * Continues or cancels the permission request once the rationale has been shown.
 */
private class DeviceBindActivityToScanPagePermissionRequest(target: DeviceBindActivity) : PermissionRequest {
    // A weak reference stops a pending rationale request from keeping a destroyed activity alive;
    // once it has been collected, proceed and cancel do nothing.
    private val weakTarget: WeakReference<DeviceBindActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_TOSCANPAGE,
            REQUEST_TOSCANPAGE
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

}

fun DeviceBindActivity.toScanPageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_TOSCANPAGE
        )
    ) {
        toScanPage()
    } else {
        when {
            // A rationale is due when the system reports an earlier refusal that has not been made
            // permanent.
            PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PERMISSION_TOSCANPAGE
            ) -> showRationale(
                DeviceBindActivityToScanPagePermissionRequest(
                    this
                )
            )
            else -> ActivityCompat.requestPermissions(
                this,
                PERMISSION_TOSCANPAGE,
                REQUEST_TOSCANPAGE
            )
        }
    }
}




fun DeviceBindActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_TOSCANPAGE -> {
            when {
                // This is true only when every requested permission was granted; for example,
                // camera granted with storage denied falls through.
                PermissionUtils.verifyPermissions(*grantResults) -> toScanPage()
                // After a refusal, no rationale means the user chose not to be asked again, so the
                // settings dialog is offered instead of the toast.
                !PermissionUtils.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE) -> onPermissionNeverAskAgain()
                else -> onPermissionDenied()
            }
        }
    }
}
