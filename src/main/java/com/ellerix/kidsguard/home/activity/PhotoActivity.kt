/*
 * Shows a list of image URLs as a full-screen swipeable pager and can save the current image to
 * the gallery. The companion start method packs the list, the start index and the page into the
 * intent, and initView reads them back. initView also installs the adapter and keeps mPhotoIndex
 * and the "n / total" counter in step with the selected page. Tapping download asks for storage
 * write permission. When it is granted, Glide loads the current URL as a bitmap, which is written
 * under DCIM, added to MediaStore and reported by toast.
 */
package com.ellerix.kidsguard.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.ellerix.kidsguard.base.AppManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.Utils
import com.ellerix.kidsguard.home.adapter.PhotoAdapter
import com.ellerix.kidsguard.home.databinding.ActivityPhotoBinding
import com.ellerix.kidsguard.home.view.ViewPageScroller
import com.ellerix.kidsguard.home.view.ViewPageTransformer
import java.io.File
import java.net.URI

class PhotoActivity : AppCompatActivity() {
    private val mBinding : ActivityPhotoBinding by lazy { ActivityPhotoBinding.inflate(layoutInflater) }
    private var mDeviceId:Int? = null
    private var mPhotoIndex : Int = 0
    private lateinit var mPhotoList : ArrayList<String>
    private var mPage = 1
    private var mLoadingAble = false
    /**
     * The launcher is registered at field initialisation because activity result launchers must be
     * registered before the activity starts. On grant it saves the image at mPhotoIndex; a denial
     * only shows a toast.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) saveImage(mPhotoList[mPhotoIndex])
            else toast(R.string.save_file_permission)
        }

    private fun saveImage(url :String) {
        // Glide decodes off the caller's path and calls onResourceReady once the bitmap is ready.
        // Any exception thrown while writing is logged and turned into the failure toast.
        Glide.with(this).asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    try {
                        installPhoto2Album(resource)
                    } catch (e: Exception) {
                        Log.i("TAG", "onResourceReady: $e")
                        toast(R.string.img_save_failed)
                    }
                }
            })
    }

    private fun installPhotoByBitmap(bitmap: Bitmap): String {
        // The millisecond timestamp keeps repeated saves from sharing a name, giving names such as
        // capture_child_<millis>.png.
        val photoName = "capture_child_" + System.currentTimeMillis() + ".png"
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, photoName, "child_screen_capture")
        // A null result from insertImage is mapped to an empty string rather than null.
        return if (path == null) "" else File(URI.create(path)).absolutePath
    }
    private fun installPhotoByFile(bitmap: Bitmap): String? {
        val photoName = "capture_child_" + System.currentTimeMillis() + ".png"
        // Utils returns the written path or null. Only a real path is inserted into MediaStore and
        // sent to the media scanner broadcast, so gallery apps list the new file.
        val path = Utils.saveImageDirBitmap(bitmap, Environment.DIRECTORY_DCIM, null, photoName)
        if (path != null) {
            MediaStore.Images.Media.insertImage(contentResolver, path, photoName, "child_screen_capture")
            sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(path))))
        }
        return path
    }

    private fun installPhoto2Album(bitmap: Bitmap) {
        val path = installPhotoByFile(bitmap)
        // Both null and empty paths count as failure. On success the path is formatted into the
        // success string.
        if (path != null && path.isNotEmpty()) toast(String.format(getString(R.string.img_save_success), path))
        else toast(R.string.img_save_failed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated lazily, so this first access creates the view tree that becomes
        // the content view.
        setContentView(setRootLayout())
        AppManager.addActivity(this)
        immersiveStatusBar(true)
        initView()
    }

    @SuppressLint("InlinedApi")
    fun immersiveStatusBar(flag: Boolean) {
        try {
            // The view returned here is the same root already set as content, so the flag applies
            // to the visible layout.
            val rootView: ConstraintLayout = setRootLayout()
            rootView.setFitsSystemWindows(flag)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    fun setRootLayout() :ConstraintLayout {
        return mBinding.root
    }

    fun initView() {
        // The non-null assertion throws if the list extra is missing; start always supplies it.
        mPhotoList = intent.getStringArrayListExtra("PHOTO_LIST")!!
        val device = DeviceManager.getInstance().currentDevice
        mDeviceId = device?.device_id
        // If the extra is absent, the index keeps its initial value 0.
        mPhotoIndex = intent.getIntExtra("PHOTO_INDEX", mPhotoIndex)
        mPage = intent.getIntExtra("PHOTO_PAGE", 1)
        // 初始化viewpage
        updateAdapter(mPhotoList)

        ViewPageScroller(this).initViewPagerScroll(mBinding.pvp)
        //自定义滑动效果
        mBinding.pvp.setPageTransformer(true, ViewPageTransformer())
        mBinding.pvp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                //把其他缩放的图重置
                (mBinding.pvp.getChildAt(0) as PhotoView).scale = 1F
                (mBinding.pvp.getChildAt(1) as PhotoView).scale = 1F
                if (mBinding.pvp.childCount >= 3) {
                    (mBinding.pvp.getChildAt(2) as PhotoView).scale = 1F
                }
                mPhotoIndex = position
                updatePhotoIndex(mPhotoIndex)
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // 点击保存
        mBinding.ivDownload.setOnClickListener { permissionsLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    }

    /**
     * 更新适配器数据
     */
    private fun updateAdapter(photoList: ArrayList<String>) {
        val mAdapter = PhotoAdapter(this, photoList)
        // The adapter receives finish() as its back action.
        mAdapter.setBackFun { finish() }
        // 更新适配器数据
        mBinding.pvp.adapter = mAdapter
        // Passing false jumps straight to the start page without animation. The counter is
        // refreshed directly because the page listener is only attached after this call.
        mBinding.pvp.setCurrentItem(mPhotoIndex, false)
        updatePhotoIndex(mPhotoIndex)
    }

    /**
     * 更新下标显示
     */
    @SuppressLint("SetTextI18n")
    private fun updatePhotoIndex(index: Int) {
        // The counter is one-based, so index 0 of a five-item list shows "1 / 5".
        mBinding.tvNum.text = "${index + 1} / ${mPhotoList.size}"
    }

    fun toast(msg: String) {
        // Posting to the UI thread lets the Glide callback and the permission callback call toast
        // from any thread.
        runOnUiThread(Runnable {
            val toast = Toast.makeText(this.applicationContext, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER or Gravity.CENTER, 0, 0)
            toast.show()
        })
    }
    fun toast(resId:Int) {
        runOnUiThread(Runnable {
            val toast = Toast.makeText(this.applicationContext, resId, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER or Gravity.CENTER, 0, 0)
            toast.show()
        })
    }
    companion object {
        /**
         * The page value travels as PHOTO_PAGE alongside the list and the start position.
         */
        fun start(context: Context, position: Int, page: Int, urlList : ArrayList<String>) {
            val intent = Intent(context, PhotoActivity::class.java)
            if (context !is Activity) { // 如果不是activity 启动要设置启动方式，否则会闪退
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putStringArrayListExtra("PHOTO_LIST", urlList)
            intent.putExtra("PHOTO_INDEX", position)
            intent.putExtra("PHOTO_PAGE", page)
            context.startActivity(intent)
        }
    }

}
