package com.ellerix.kidsguard.me.acivity

import android.Manifest
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHOOSEFROMCAMERA = 0

private val PERMISSION_CHOOSEFROMCAMERA = arrayOf(Manifest.permission.CAMERA)

private class AvatarActivityChooseFromCameraPermissionRequest(target: AvatarActivity) : PermissionRequest {
    private val weakTarget: WeakReference<AvatarActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEFROMCAMERA, REQUEST_CHOOSEFROMCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }
}

fun AvatarActivity.chooseFromCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEFROMCAMERA)) {
        chooseFromCamera()
    } else {
        when {
            PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEFROMCAMERA) ->
                showRationale(AvatarActivityChooseFromCameraPermissionRequest(this))
            else -> ActivityCompat.requestPermissions(this, PERMISSION_CHOOSEFROMCAMERA, REQUEST_CHOOSEFROMCAMERA)
        }
    }
}

fun AvatarActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHOOSEFROMCAMERA -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> chooseFromCamera()
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEFROMCAMERA) -> onPermissionNeverAskAgain()
                else -> onPermissionDenied()
            }
        }
    }
}
