/*
 * Displays an image from a URL passed as the "image" extra and lets the user save it to the device
 * gallery. start builds the intent, and initView loads the image with Glide using the shared
 * options. The download button requests write-storage permission. When the permission is granted,
 * saveImage fetches the same URL again as a Bitmap and installPhoto2Album writes it through
 * installPhotoByFile. A toast then reports the saved path or a failure. Tapping the image closes
 * the screen.
 */
package com.ellerix.kidsguard.home.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.Utils
import com.ellerix.kidsguard.home.databinding.ActivityCaptureNewBinding
import java.io.File

class CaptureNewActivity : BaseMVVMActivity() {
    /**
     * Set in initView before any click can trigger the permission callback that reads it.
     */
    private lateinit var mUrl: String

    private val mBinding by lazy { ActivityCaptureNewBinding.inflate(layoutInflater) }

    override fun setRootLayout(): ConstraintLayout {
        return mBinding.root;
    }

    override fun initViewModel(): Nothing? {
        return null
    }

    override fun initView() {
        // A missing extra becomes an empty string, so mUrl is always initialized before use.
        mUrl = intent.getStringExtra("image")?:""

        mBinding.pvCapture.setOnClickListener {
            finish()
        }

        Glide.with(this).load(mUrl).apply(options).into(mBinding.pvCapture)

        mBinding.ivDownload.setOnClickListener {
            permissionsLauncher.launch(WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * This is a property initializer, so it runs at construction, before initView reads it. The
     * placeholder shows while loading and the error drawable shows if the load fails.
     */
    private var options = RequestOptions().apply {
        skipMemoryCache(false)
        diskCacheStrategy(DiskCacheStrategy.ALL)
        priority(Priority.HIGH)
        placeholder(R.drawable.ic_capture_loading)
        error(R.drawable.ic_loading_faild)
    }

    /**
     * Registered as a property initializer because the launcher must be registered before the
     * activity reaches the started state.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                saveImage(mUrl)
            } else {
                toast(R.string.save_file_permission)
            }
        }

    @SuppressLint("CheckResult")
    private fun saveImage(url: String) {
        // The image is loaded again as a Bitmap without the display options, then handed to the
        // album writer once ready.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Any exception from writing or registering the file is caught here and
                    // reported with a failure toast instead of propagating out of the Glide
                    // callback.
                    try {
                        installPhoto2Album(resource)
                    } catch (e: Exception) {
                        Log.i("TAG", "onResourceReady: $e")
                        toast(R.string.img_save_failed)
                    }
                }
            })
    }

    private fun installPhoto2Album(bitmap: Bitmap) {
        val imgFileFullPath = installPhotoByFile(bitmap)
        // A null or empty path from the writer counts as a failed save.
        if (imgFileFullPath.isNullOrEmpty()) {
            toast(R.string.img_save_failed)
        } else {
            // The saved path fills the placeholder in the success message.
            val text = getString(R.string.img_save_success).format(imgFileFullPath)
            toast(text)
        }
    }

    // Saves the bitmap to DCIM, registers it with the media store and returns its path.
    private fun installPhotoByFile(bitmap: Bitmap): String? {
        // The millisecond timestamp gives each save a distinct name, for example
        // capture_child_1700000000000.png.
        val imgName = "capture_child_${System.currentTimeMillis()}.png"
        val imgFileFullPath = Utils.saveImageDirBitmap(
            bitmap,
            Environment.DIRECTORY_DCIM,
            null,
            imgName
        )
        // Media store insertion and the scanner broadcast run only when the file write returned a
        // path. The result of insertImage is not checked.
        imgFileFullPath?.let {
            MediaStore.Images.Media.insertImage(
                contentResolver,
                it,
                imgName,
                "child_screen_capture"
            )
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(imgFileFullPath))
                )
            )
        }
        return imgFileFullPath
    }

    companion object {
        fun start(context: Context, imageUrl: String) {
            val intent = Intent(context, CaptureNewActivity::class.java)
            intent.putExtra("image", imageUrl)
            context.startActivity(intent)
        }
    }

}
