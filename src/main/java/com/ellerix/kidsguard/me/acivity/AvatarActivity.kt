/*
 * Lets a subclass get a square avatar image from the camera or the gallery, crop it with UCrop and
 * receive it through onAvatarResult. The camera path first passes a permission check, then points
 * the camera app at one fixed file. The gallery path decodes the picked image and saves a copy in
 * internal storage. Both launcher callbacks end in startImageZoom, and the crop result comes back
 * through onActivityResult. The annotated callbacks handle the permission rationale, denial and
 * never-ask-again cases, and the nested listener connects a dialog's two choices to these entry
 * points.
 */
package com.ellerix.kidsguard.me.acivity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.me.R
import com.yalantis.ucrop.UCrop
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * The annotation makes PermissionsDispatcher generate chooseFromCameraWithPermissionCheck and the
 * two-argument onRequestPermissionsResult that this class calls.
 */
@RuntimePermissions
abstract class AvatarActivity : BaseMVVMActivity() {

    /**
     * chooseFromCamera and cameraLaunch share this one path, so each capture overwrites the last
     * one in the app-specific external "camera" directory.
     */
    private fun getSaveFile(): File {
        return File(getExternalFilesDir("camera"), "/avatar_photo.png")
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun chooseFromCamera() {//相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File = getSaveFile()
        // The camera app writes into this directory through the content URI, so the directory must
        // exist before the launch.
        if (!photoFile.parentFile.exists()) {
            photoFile.parentFile.mkdirs()
        }
        // The old file is deleted so that, in cameraLaunch, an existing file means this capture
        // actually wrote one.
        if (photoFile.exists()){
         photoFile.delete()
        }
        Log.i("gong", "ss:$photoFile")
        // The authority has to match a FileProvider declared in the manifest, and cameraLaunch
        // repeats the same string; getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        val photoUri = FileProvider.getUriForFile(
            this, "com.dravorix.kidsguard.parent.fileprovider", photoFile
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)//设置Uri
        cameraLaunch.launch(intent)
    }

    /**
     * Both launchers are registered in property initializers, so registration happens while the
     * activity is constructed, before it starts, as the Activity Result API requires.
     */
    val cameraLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED)
                // Only RESULT_CANCELED stops here; any other result code goes on to the file
                // check.
                return@registerForActivityResult
            val saveFile = getSaveFile()
            // 判断拍照是否成功
            if (saveFile.exists()) {
                val uri = FileProvider.getUriForFile(
                    this, "com.dravorix.kidsguard.parent.fileprovider",
                    saveFile
                )
                startImageZoom(uri)
            } else if (result.data != null) {
                val resultData = result.data!!
                val bitmap = resultData.getParcelableExtra<Bitmap>("data")
                val localUri = saveBitmap(bitmap, "temp") ?: return@registerForActivityResult
                startImageZoom(localUri)
            }
        }

    protected fun chooseFromGallery() {//相册
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        galleryLaunch.launch(intent)
    }

    val galleryLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data ?: run {
                Toast.makeText(this, "get photo failed", Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            //自定义的处理回调
            startImageZoom(convertUri(result.data!!.data))
        }

    /**
     * 从相册选择的做处理
     */
    private fun convertUri(uri: Uri?): Uri? {
        try {
            val inputStream = contentResolver.openInputStream(uri!!)!!
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            return saveBitmap(bitmap, "temp")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes the bitmap as PNG to filesDir/dirPath/avatar.png and returns a file URI. Every call
     * reuses that name and overwrites the last copy. A null bitmap or a write error returns null.
     */
    private fun saveBitmap(bm: Bitmap?, dirPath: String): Uri? {
        if (null == bm)
            return null
        val baseFile = File(filesDir.path + "/" + dirPath)
        if (!baseFile.exists())
            baseFile.mkdir()
        val file = File(baseFile.absolutePath + "/avatar" + ".png")
        try {
            val fileOutputStream = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            return Uri.fromFile(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    abstract fun onAvatarResult(uri: Uri)

    /**
     * UCrop's start(this) uses request code UCrop.REQUEST_CROP, so only a successful crop reaches
     * onAvatarResult. The error branch checks the result code only, not the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val uriCrop = UCrop.getOutput(data!!)
            onAvatarResult(uriCrop!!)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            toast(UCrop.getError(data!!)?.message)
        }
    }

    private fun startImageZoom(uri: Uri?) {
        // Deleting the file first leaves the output file holding only this crop.
        val file = File(filesDir.path + "/avatar_" + "crop" + ".png")
        file.delete()
        val crop = UCrop.of(uri!!, Uri.fromFile(file))
            .withAspectRatio(1f, 1f)// 1:1正方形   不设置就是比例可调整
        val options: UCrop.Options = UCrop.Options()
        options.setToolbarTitle("")
        options.setHideBottomControls(true)//隐藏底部工具
        options.setToolbarColor(resources.getColor(R.color.white))
        options.setStatusBarColor(resources.getColor(R.color.black))
        // Together with the 1:1 ratio, the result is a square of at most 250 pixels per side.
        crop.withOptions(options)
            .withMaxResultSize(250, 250)
            .start(this)
    }


    /**
     * Decodes the image at the URI, encodes it again as PNG and returns it as Base64.DEFAULT text,
     * which wraps its lines. If decoding gives null, the compress call throws, the catch block
     * takes it, and the method returns an empty string.
     */
    protected fun uriToBase64(uri: Uri): String {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val out = ByteArrayOutputStream()
        var encode = ""
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            encode = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            if (!encode.startsWith("data:image")) {
                // the prefixed string is discarded; the plain Base64 string is returned
                "data:image/png;base64,$encode"
            }
        } catch (e: Exception) {
        } finally {
            try {
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return encode
    }

    /**
     * PermissionsDispatcher calls this when a rationale is due. proceed() asks for the permission
     * again, and cancel() leads to onPermissionDenied.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationale(request: PermissionRequest) {
        val dialog = CommonDialog(this)
        dialog.setTvTitle(R.string.camera_permission_title)
        dialog.setTvOk(R.string.ok)
        dialog.setTvCancel(R.string.cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok(dialog: CommonDialog) {
                super.ok(dialog)
                request.proceed()
            }

            override fun cancel() {
                request.cancel()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onPermissionDenied() {
        toast(R.string.camera_permission_denied)
    }

    /**
     * Once the permission is permanently denied, it can only be granted in the app's system
     * settings page, which the OK button opens.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onPermissionNeverAskAgain() {
        val dialog = CommonDialog(this)
        dialog.setTvTitle(R.string.camera_permission_neverask)
        dialog.setTvOk(R.string.to_setting)
        dialog.setTvCancel(R.string.cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                startActivity(Intent().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                })
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The results must go on to the generated dispatcher function, or chooseFromCamera and the
        // denial callbacks would never run after the system prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // generated by PermissionsDispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The avatar dialog's choices: the camera (asks for the permission first) or the gallery.
     */
    class AvatarDialogClickListener(private val activity: AvatarActivity) : com.ellerix.kidsguard.me.view.OnClickListener {
        override fun onCamera() {
            // The generated wrapper runs chooseFromCamera only when the camera permission is
            // granted, and otherwise starts the request or rationale flow.
            activity.chooseFromCameraWithPermissionCheck()
        }

        override fun onAblum() {
            activity.chooseFromGallery()
        }
    }
}
