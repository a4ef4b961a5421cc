/*
 * Base activity that gives screens shared setup: on creation it locks portrait, registers with
 * AppManager and styles the status bar, and on destroy it closes its loading dialog and
 * unregisters. Each resume derives a language code from the device locale and pushes the matching
 * locale into the resources configuration. It also supplies loading, toast and message-dialog
 * helpers that hop to the UI thread. It hides the soft keyboard when a touch lands outside the
 * focused EditText and forwards activity results to its fragments.
 */
package com.ellerix.kidsguard.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import android.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.base.dialog.LoadingDialog
import java.util.Locale

open class BasActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    /**
     * Code stored by upLanguage for setLanguage; stays -1 until the device locale matches a
     * supported language, and keeps its last value when a later locale does not.
     */
    var language_type: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced for every subclass; the registration here pairs with the removal in
        // onDestroy.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        AppManager.addActivity(this)

        setTranslucentStatus()
    }

    /**
     * 沉浸状态栏
     */
    protected fun immersiveStatusBar(isImmersive: Boolean) {
        try {
            // getRootView casts the first content child to ViewGroup; a ClassCastException there
            // is caught below and leaves fitsSystemWindows unchanged.
            val root = getRootView()
            val toolbar = getToolbar(root)
            if (toolbar == null) {
                root.fitsSystemWindows = isImmersive
            } else {
                // When a toolbar is found, only the layout holding it takes the status-bar inset and
                // the root does not, so just the toolbar area is padded. That layout may be the root.
                root.fitsSystemWindows = !isImmersive
                toolbar.fitsSystemWindows = isImmersive
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    /**
     * 沉浸式 Notification bar
     */
    protected fun setTranslucentStatus(act: Activity?) {
        if (act == null) return
        val window = act!!.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // From Lollipop the bar is made transparent, with content laid out beneath it and dark
            // icons requested; on KitKat the translucent flag is used instead.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    var fitSystemWindows: Boolean
        get() = getRootView()?.fitsSystemWindows ?: false
        set(value) {
            getRootView()?.fitsSystemWindows = value
        }

    protected fun setTranslucentStatus() {
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar colour itself, while LAYOUT_FULLSCREEN lets content extend under
        // the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The light-status-bar flag for dark icons is ORed in only from Android M;
        // setTransparentStatusBar then paints the bar white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setTransparentStatusBar()
    }

    private fun setTransparentStatusBar() {
        window.statusBarColor = Color.WHITE
    }

    protected fun clearTranslucentStatus() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * 查找toolbar
     */
    private fun getToolbar(root: ViewGroup): View? {
        // Depth-first over ViewGroup children. When a child has id R.id.toolbar or is a framework
        // Toolbar, the parent being scanned is returned rather than the child, which is why
        // immersiveStatusBar pads the layout holding the toolbar. Other ViewGroups are searched
        // recursively, the first hit stops the loop, and null means no match.
        var toolbar: View? = null
        val childCount = root.childCount
        for (i in 0 until childCount) {
            val view = root.getChildAt(i)
            if (view is ViewGroup) {
                if (view.id == R.id.toolbar) {
                    toolbar = root
                } else if (view is Toolbar) {
                    toolbar = root
                } else {
                    toolbar = getToolbar(view)
                }
            }
            if (toolbar != null) {
                break
            }
        }
        return toolbar
    }

    /**
     * 获取Activity显示区根节点(不包括状态栏和导航栏)
     */
    protected fun getRootView(): ViewGroup {
        // First child of the android.R.id.content frame, the root of the layout given to
        // setContentView; the cast throws if it is not a ViewGroup.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
    }

    fun language(): String {
        // From Android N the first entry of the locale list is used; the result reads
        // language,country, for example zh,CN.
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            LocaleList.getDefault().get(0)
        else
            Locale.getDefault()
        return locale.language + "," + locale.country
    }

    fun upLanguage(): Int {
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) LocaleList.getDefault().get(0) else Locale.getDefault()
        val language = locale.language
        val country = locale.country
        language?.let {
            // zh splits by country (HK gives 2, CN gives 0, any other such as TW gives 9); a
            // language outside this list leaves language_type as it was. For example, fr_CA gives
            // 3.
            when (it) {
                "zh" -> {
                    language_type = if (country == "HK") {
                        2
                    } else if (country == "CN") {
                        0
                    } else {
                        9
                    }
                }
                "ja" -> language_type = 1
                "fr" -> language_type = 3
                "de" -> language_type = 4
                "pt" -> language_type = 6
                "es" -> language_type = 5
                "nl" -> language_type = 8
                "it" -> language_type = 7
            }
        }
        return language_type
    }

    fun setLanguage(type: Int) {
        val resources = resources
        val configuration = resources.configuration
        val dm = resources.displayMetrics
        // Codes outside 0 to 9, including the initial -1, keep the current locale, but
        // updateConfiguration is still called.
        when (type) {
            0 -> configuration.locale = Locale.SIMPLIFIED_CHINESE
            1 -> configuration.locale = Locale("ja", "JP")
            2 -> configuration.locale = Locale.TRADITIONAL_CHINESE
            3 -> configuration.locale = Locale.FRANCE
            4 -> configuration.locale = Locale.GERMANY
            5 -> configuration.locale = Locale("es", "ES")
            6 -> configuration.locale = Locale("pt", "PT")
            7 -> configuration.locale = Locale("it", "IT")
            8 -> configuration.locale = Locale("nl", "NL")
            9 -> configuration.locale = Locale("zh", "TW")
        }
        resources.updateConfiguration(configuration, dm)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so resources follow the device locale as it stands when the
        // screen returns; fr_CA resolves to code 3 and then Locale.FRANCE.
        setLanguage(upLanguage())
    }

    override fun onPause() {
        super.onPause()
    }

    fun isOffline():Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline means ConnectivityManager reports no active network.
        return manager.activeNetworkInfo == null
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog is not left attached to the
        // destroyed window.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
        AppManager.removeActivity(this)
    }

    open fun showLoading() {
        // While offline no loading dialog is shown. Otherwise one LoadingDialog is created lazily
        // and reused across calls, show runs on the UI thread so other threads may call this, and
        // any exception is swallowed.
        if (isOffline()) return
        runOnUiThread {
            try {
                loadingDialog?:let {
                    loadingDialog = LoadingDialog(this)
                }
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            } catch (e: Exception) {
            }
        }
    }

    open fun hideLoading() {
        runOnUiThread {
            try {
                loadingDialog?.takeIf {
                    it.isShowing
                }?.dismiss()

            } catch (e: Exception) {
            }
        }
    }

    open fun toast(resId: Int) {
        runOnUiThread {
            val toast = Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    open fun toast(msg: String?) {
        runOnUiThread {
            val toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    @JvmOverloads
    fun showDialog(ex: String, listener: CommonDialog.OnClickListener? = null): CommonDialog {
        val dialog = CommonDialog(this)
        // Wraps the caller's listener so either button closes the dialog before the callback runs;
        // with no listener the buttons only dismiss.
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
        // The cancel button is hidden and the title set after show(); @JvmOverloads gives Java
        // callers a variant without the listener.
        dialog.setCancelGone()
        dialog.setTvTitle(ex)
        return dialog
    }

    /**
     * 判断点击的View是否是EditText
     */
    fun isClickEditText(v: View?, event: MotionEvent): Boolean {
        // True only when v is an EditText and the touch lies outside its window bounds, with edges
        // counted as outside; null or other views give false. For an EditText at left 100 and
        // width 200, x = 300 gives true.
        var inputFlag = false
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //判断不在EditText内容区域
            if (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom) {
                inputFlag = true
            }
        }
        return inputFlag
    }

    /**
     * 如果点击非输入区域，则隐藏输入键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN, a press outside the focused EditText hides the keyboard and calls
        // whenEditLoseFocus, and the event is then dispatched normally either way.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val view = currentFocus
            // 获得当前焦点View的坐标
            if (isClickEditText(view, ev)) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                whenEditLoseFocus(ev)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions take the same route as Activity's default dispatch, which calls
        // onUserInteraction only on ACTION_DOWN: the window's views first, then onTouchEvent.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 输入框失去焦点时回调
     */
    protected open fun whenEditLoseFocus(event: MotionEvent) {

    }

    /**
     * 获取当前栈顶Activity的短类名
     */
    fun getAppPackageName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for just the most recent task and returns the short class name of the activity at
        // its top.
        val runningTaskInfos = manager.getRunningTasks(1) as List<ActivityManager.RunningTaskInfo>
        val topActivity = runningTaskInfos!![0].topActivity
        return topActivity!!.shortClassName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments
        // Forwards the result to every fragment held by this activity's support FragmentManager.
        if (supportFragmentManager.fragments.size > 0) {
            val fragmentsList = supportFragmentManager.fragments
            for (f in fragmentsList) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    companion object {

        fun isServiceRunning(context: Context, serviceName: String): Boolean {
            if (TextUtils.isEmpty(serviceName)) {
                return false
            }
            val myManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the first 30 running services are checked, matching the fully qualified class
            // name exactly; an empty name returns false before any lookup.
            val runningService = myManager.getRunningServices(30) as ArrayList<ActivityManager.RunningServiceInfo>
            for (i in runningService.indices) {
                if (runningService[i].service.className == serviceName) {
                    return true
                }
            }
            return false
        }
    }
}
