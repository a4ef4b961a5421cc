/*
 * Shows one monitored device's usage of a single app over a chosen period: header totals, a
 * date-grouped list of usage records, a period picker and an app-name search. The view model is
 * built with the device id from the launching intent, and the activity observes its toast, loading
 * and data LiveData, fills the header in initAppInfo and hands rows to UsageAppAdapter after
 * dealData groups them by date. Two popups call back into the activity: SelectTypePopup reloads
 * with a new period and the current app name, and AppListPopup reloads with a picked app name.
 * initView uses the lateinit view model, so initViewModel must run before it. The nested
 * UsageDetailsAdapter and its ItemDecoration work out date headings from each row's date and draw
 * them above rows.
 */
package com.ellerix.kidsguard.main.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.AppListAdapter
import com.ellerix.kidsguard.main.adapter.UsageAppAdapter
import com.ellerix.kidsguard.main.bean.AppDetailBean
import com.ellerix.kidsguard.main.bean.AppListBean
import com.ellerix.kidsguard.main.bean.AppUsageBean
import com.ellerix.kidsguard.main.databinding.ActivityUsageDetailsBinding
import com.ellerix.kidsguard.main.databinding.ItemUsageDetailsAppBinding
import com.ellerix.kidsguard.main.databinding.PopupListAppBinding
import com.ellerix.kidsguard.main.databinding.PopupSelectTypeBinding
import com.ellerix.kidsguard.main.viewmodel.UsageDetailsViewModel
import com.ellerix.kidsguard.util.GlideUtil
import com.ellerix.kidsguard.util.TimeUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

import java.util.Locale

import service.FirebaseAnalyticsUtil

class UsageDetailsActivity : BaseMVVMActivity() {

    private val mBinding by lazy {
        ActivityUsageDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Package of the app now shown, set by initAppInfo on every load; it is null until the first
     * result arrives, so the Manage click does nothing before then.
     */
    var mAppPackageName: String? = null

    override fun setRootLayout(): LinearLayout {
        return mBinding.root
    }

    companion object {
        const val KEY_APP_NAME = "APP_NAME"
        const val KEY_APP_TYPE = "APP_TYPE"

        const val APP_TYPE_TODAY = 0
        const val APP_TYPE_THIS_WEEK = 1
        const val APP_TYPE_LAST_WEEK = 2
        const val APP_TYPE_THIS_MONTH = 3

        /**
         * Labels indexed by the APP_TYPE_* values 0 to 3, so tvChooseTime shows timeList[appType];
         * a new type needs a label at the matching index.
         */
        val timeList = arrayOf("Today", "This Week", "Last Week", "This Month")

        /**
         * Launches the screen; the defaults open Today (0) with an empty app name, and the device
         * id goes under a literal key that initViewModel reads back with a 0 fallback.
         */
        fun start(activity: Activity, deviceId: Long, appType: Int = 0, appName: String = "") {
            val intent = Intent(activity, UsageDetailsActivity::class.java)
            intent.putExtra("KEY_ACTIVITY_DEVICE_ID", deviceId)
            intent.putExtra(KEY_APP_TYPE, appType)
            intent.putExtra(KEY_APP_NAME, appName)
            activity.startActivity(intent)
        }
    }

    private lateinit var mAdapterItemDecoration: UsageDetailsAdapter.ItemDecoration

    /**
     * Both popups are built on first access; initView assigns their callbacks before any show call
     * can happen.
     */
    private val mSelectPopup by lazy { SelectTypePopup(this) }

    private val appListPopup by lazy { AppListPopup(this) }

    private val mUsageDetailsAdapter by lazy {
        UsageAppAdapter(this)
    }

    private lateinit var mUsageDetailsViewModel: UsageDetailsViewModel

    /**
     * Builds the view model for the device id passed to start, wires its three LiveData streams,
     * then requests the first load with the period and app name from the intent.
     */
    override fun initViewModel(): ViewModel {
        mUsageDetailsViewModel = ViewModelProvider(
            this,
            UsageDetailsViewModel.Factory(intent.getLongExtra("KEY_ACTIVITY_DEVICE_ID", 0L))
        ).get(UsageDetailsViewModel::class.java)
        mUsageDetailsViewModel.toastLiveData.observe(this) {
            toast(it)
        }
        // Every result refreshes the header from stat_info, even when there are no usage rows;
        // only app_usage_data decides between the empty view and the list.
        mUsageDetailsViewModel.dataList.observe(this) {
            hideLoading()
            initAppInfo(it)
            if (it.app_usage_data.isNullOrEmpty()) {
                showNoDataView()
            } else {
                startShowDataView(dealData(it.app_usage_data))
            }
        }
        mUsageDetailsViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // The loader is shown right before the first request, and the data observer hides it again
        // when a result arrives.
        showLoading()
        startGetApplication(
            intent.getIntExtra(KEY_APP_TYPE, APP_TYPE_TODAY),
            intent.getStringExtra(KEY_APP_NAME).toString()
        )
        return mUsageDetailsViewModel
    }

    /**
     * Groups rows by date for the adapter: the first row of each new date is marked type 1 and
     * followed by a type-0 copy with the same date, duration and start time, and later rows of
     * that date are type 0. Example: dates [d1, d1, d2] give [d1(1), d1 copy(0), d1(0), d2(1), d2
     * copy(0)]. The input beans are changed in place, and only adjacent equal dates join a group,
     * so the input must already be ordered by date.
     */
    private fun dealData(appUsageData: List<AppUsageBean>): List<AppUsageBean> {
        val dataList = mutableListOf<AppUsageBean>()
        var lastDate = ""
        // For an empty list the range 0..-1 is empty and an empty list comes back; the observer
        // only calls this with non-empty data.
        for (i in 0..appUsageData.size - 1) {
            if (i == 0) {
                appUsageData[0].type = 1
                dataList.add(appUsageData[0])
                val bean = AppUsageBean().apply {
                    type = 0
                    date = appUsageData[0].date
                    duration_minute = appUsageData[0].duration_minute
                    start_time = appUsageData[0].start_time
                }
                dataList.add(bean)
                lastDate = appUsageData[0].date
            } else if (appUsageData[i].date == lastDate) {
                appUsageData[i].type = 0
                dataList.add(appUsageData[i])
            } else {
                appUsageData[i].type = 1
                dataList.add(appUsageData[i])
                val bean = AppUsageBean().apply {
                    type = 0
                    date = appUsageData[i].date
                    duration_minute = appUsageData[i].duration_minute
                    start_time = appUsageData[i].start_time
                }
                dataList.add(bean)
                lastDate = appUsageData[i].date
            }
        }
        return dataList
    }

    // false skips the search on the next text change
    private var needListener =
        true

    /**
     * Fills the header from stat_info: name, icon, percent bar and total time. The bar width is
     * the percentage of dp_200 when app_is_filtered is 1 (Manage hidden) or of dp_150 otherwise; a
     * 300 px base at 40% gives 120 px.
     */
    @SuppressLint("SetTextI18n")
    private fun initAppInfo(appDetailBean: AppDetailBean) {
        mAppPackageName = appDetailBean.stat_info.package_name
        mBinding.tvAppName.text = appDetailBean.stat_info.name
        // Cleared just before setText so the watcher does not open the search popup for a name
        // filled in by code; afterTextChanged sets it back to true after that one change.
        needListener = false
        mBinding.etAppName.setText(appDetailBean.stat_info.name)
        if (appDetailBean.app_is_filtered == 1) {
            mBinding.tvManage.visibility = View.GONE
        } else {
            mBinding.tvManage.visibility = View.VISIBLE
        }
        mBinding.tvItemTime.text = "${appDetailBean.stat_info.duration_percent}%"
        val lp = mBinding.cvItemTime.layoutParams as ConstraintLayout.LayoutParams
        lp.width = ((if (appDetailBean.app_is_filtered == 1) {
            resources.getDimension(R.dimen.dp_200)
        } else {
            resources.getDimension(R.dimen.dp_150)
        } * appDetailBean.stat_info.duration_percent) / 100).toInt()
        mBinding.cvItemTime.layoutParams = lp
        GlideUtil.DisplayImagesLoad(this, appDetailBean.stat_info.icon, mBinding.ivIcon)
        // Total minutes split into zero-padded hours and minutes: 125 minutes gives 02 and 05, and
        // hours of 100 or more print every digit.
        val allHourValue = appDetailBean.stat_info.duration_minute / 60
        val allMinuteValue = appDetailBean.stat_info.duration_minute % 60
        mBinding.tvAllTimeHValue.text = if (allHourValue < 10) {
            "0$allHourValue"
        } else {
            "$allHourValue"
        }
        mBinding.tvAllTimeMValue.text = if (allMinuteValue < 10) {
            "0$allMinuteValue"
        } else {
            "$allMinuteValue"
        }
    }

    /**
     * Needs a current device in DeviceManager, or the !! throws; that device's id loads the app
     * list that checkAppName searches.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        val currentDeviceId = DeviceManager.getInstance().currentDevice?.device_id
        mUsageDetailsViewModel.getAppList(currentDeviceId!!.toLong())
        // The analytics event is sent on every click, but the rule screen opens only once
        // mAppPackageName is known.
        mBinding.tvManage.setOnClickListener {
            FirebaseAnalyticsUtil.report("Report_to_Manage",null)
            mAppPackageName?.let {
                ARouter.getInstance().build("/home/applimitsetRule")
                    .withString("PACKAGE_NAME", it)
                    .navigation()
            }
        }
        //set head
        mBinding.includeHead.igBack.setOnClickListener {
            finish()
        }
        mBinding.includeHead.tvTitle.text = getString(R.string.parent_app_usage_details)
        //select time
        mBinding.tvChooseTime.text = timeList[mUsageDetailsViewModel.appType()]
        // A picked period reloads with the name shown in the header, then the label is read back
        // from the view model's appType() instead of from the picked value.
        mSelectPopup.selectFunction = {
            startGetApplication(
                it, mBinding.tvAppName.text.toString()
            )
            mBinding.tvChooseTime.text = timeList[mUsageDetailsViewModel.appType()]
        }
        mBinding.tvChooseTime.setOnClickListener {
            mSelectPopup.show(mBinding.tvChooseTime)
        }
        mBinding.ivChooseTime.setOnClickListener {
            mSelectPopup.show(mBinding.tvChooseTime)
        }
        //search applications
        mBinding.ivSearch.setOnClickListener {
            // The search icon ignores an empty field; otherwise it runs the same match as the text
            // watcher.
            if (mBinding.etAppName.text.isNotEmpty()) {
                checkAppName(mBinding.etAppName.text.toString())
            }
        }
        mBinding.etAppName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Searches on every non-empty edit, so the match popup reopens as the user types.
            // needListener is reset after each change, so only the single change that follows
            // clearing it is skipped.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty() && needListener) {
                    checkAppName(mBinding.etAppName.text.toString())
                }
                needListener = true
            }

        })
        mUsageDetailsAdapter.bindToRecyclerView(mBinding.rvData)
        // A picked app reloads through the name-only overload, which sends no period.
        appListPopup.selectFunction = {
            startGetApplication(it)
        }
    }

    /**
     * Case-insensitive substring match in the default locale over the app list loaded in initView;
     * "cal" matches "Calendar". If that list has not arrived, nothing matches and "No Result" is
     * shown. The cast to ArrayList holds because mutableListOf builds an ArrayList on the JVM.
     */
    private fun checkAppName(searchName: String) {
        val matchedAppName = mutableListOf<String>()
        if (mUsageDetailsViewModel.appListLiveData.value?.app_list != null) {
            (mUsageDetailsViewModel.appListLiveData.value as AppListBean).app_list.forEach {
                if (it.lowercase(Locale.getDefault()).contains(searchName.lowercase(Locale.getDefault()))) {
                    matchedAppName.add(it)
                }
            }
        }
        if (matchedAppName.isNullOrEmpty()) {
            toast("No Result")
        } else {
            appListPopup.show(mBinding.etAppName, matchedAppName as ArrayList<String>)
        }
    }

    private fun startGetApplication(appName: String) {
        mUsageDetailsViewModel.startGetApplication(appName)
    }

    private fun showNoDataView() {
        mBinding.includeEmpty.root.visibility = View.VISIBLE
        mBinding.rvData.visibility = View.GONE

    }

    private fun startGetApplication(appType: Int, appName: String) {
        mUsageDetailsViewModel.startGetApplication(appType, appName)
    }

    /**
     * Swaps the empty view for the list, replaces every row and scrolls back to the top, so a new
     * period or app does not open partway down.
     */
    private fun startShowDataView(dataList: List<AppUsageBean>) {
        mBinding.includeEmpty.root.visibility = View.GONE
        mBinding.rvData.visibility = View.VISIBLE
        mUsageDetailsAdapter.replaceData(dataList)
        mBinding.rvData.scrollToPosition(0)
    }

    /**
     * Binds AppUsageBean rows as start time and raw minute count, and supplies the date headings
     * that ItemDecoration draws.
     */
    class UsageDetailsAdapter(context: Context) :
        BaseRecyclerViewAdapter<AppUsageBean, UsageDetailsAdapter.ViewHolder>(context) {
        /**
         * Today's date, worked out once through a yyyy-MM-dd format and parse when the adapter is
         * created; as a val it does not move on if the screen stays open past midnight.
         */
        private val toDayLong = TimeUtils.str2Long(
            TimeUtils.long2Str(
                "yyyy-MM-dd",
                ""
            ), "yyyy-MM-dd", ""
        )

        override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemUsageDetailsAppBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


        override fun onBindDataForItem(
            viewHolder: ViewHolder,
            position: Int,
            mData: List<AppUsageBean>
        ) {
            val data = mData[position]
            if (data != null) {
                viewHolder.tvTime.text = data.start_time
                viewHolder.tvAllTime.text = data.duration_minute.toString()
            }
        }

        /**
         * Returns a heading for the row, or an empty string when the row continues the previous
         * row's day. Position 0 is labelled without any comparison. A later row gets a heading
         * only when the previous row's date is at least CONSTANT_DAY_MS later than its own, so the
         * list is expected newest first; in ascending order the gap is negative and no heading
         * appears.
         */
        fun getGroupHead(position: Int): String {
            if (position == 0) {
                val day = toDayLong - TimeUtils.str2Long(
                    mData[position].date, "yyyy-MM-dd",
                    ""
                )
                // Labelled by the gap from today: under CONSTANT_DAY_MS gives "Today", under
                // 172800000 ms gives "LastDay", and anything older shows the raw date string.
                return if (day < TimeUtils.CONSTANT_DAY_MS) {
                    "Today"
                } else if (day < 172800000L) {
                    "LastDay"
                } else {
                    mData[position].date
                }
            }
            val nowHeadTime = TimeUtils.str2Long(
                mData[position - 1].date, "yyyy-MM-dd", ""
            )
            val nextHeadTime = TimeUtils.str2Long(
                mData[position].date, "yyyy-MM-dd", ""
            )
            if (nowHeadTime - nextHeadTime < TimeUtils.CONSTANT_DAY_MS) {
                return ""

            }
            val day = toDayLong - TimeUtils.str2Long(
                mData[position].date, "yyyy-MM-dd",
                ""
            )
            // Same labelling as for position 0, applied once a day boundary is found.
            return if (day < TimeUtils.CONSTANT_DAY_MS) {
                "Today"
            } else if (day < 172800000L) {
                "LastDay"
            } else {
                mData[position].date
            }
        }

        inner class ViewHolder(binding: ItemUsageDetailsAppBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val root = binding.root
            val tvTime = binding.tvTime
            val tvAllTime = binding.tvAllTime
        }

        /**
         * Draws date headings or thin dividers between rows of a UsageDetailsAdapter; appType 0
         * turns headings off and leaves dividers only. space sets the gap: getItemOffsets pushes
         * rows that have a heading down by space * 4.
         */
        class ItemDecoration(private val space: Int, private val appType: Int) :
            RecyclerView.ItemDecoration() {
            private val headTextRect = Rect()

            /**
             * One Paint is shared by dividers and text, so each branch in onDraw sets its own
             * color and width before drawing.
             */
            val paint = Paint().apply {
                isAntiAlias = true //抗锯齿
                style = Paint.Style.FILL_AND_STROKE //画笔样式为填充并描边
                isDither = true //设置图像颤抖的处理
            }

            /**
             * Walks the attached child views and decorates only those whose top is more than space
             * * 3 below the list's top padding, so nothing is drawn over the padding as a row
             * scrolls under it.
             */
            override fun onDraw(c: Canvas, parent: RecyclerView) {
                try {
                    val adapter = parent.adapter as UsageDetailsAdapter
                    val groupCount = parent.childCount
                    val paddingLeft = parent.paddingLeft
                    for (i in 0 until groupCount) {
                        val view = parent.getChildAt(i)
                        val position = parent.getChildAdapterPosition(view)
                        if (view.top - space * 3 > parent.paddingTop) {
                            val groupHead = adapter.getGroupHead(position)
                            if (appType == 0 || groupHead.isEmpty()) {
                                paint.apply {
                                    color = ContextCompat.getColor(
                                        parent.context,
                                        R.color.white
                                    )
                                    strokeWidth =
                                        parent.resources.getDimension(R.dimen.dp_0_5) * 0.5f

                                }
                                // Divider: a rect from the row's left plus list padding to its
                                // right edge, strokeWidth tall, ending at the row top.
                                c.drawRect(
                                    (view.left + paddingLeft).toFloat(),
                                    view.top - paint.strokeWidth,
                                    view.right.toFloat(),
                                    view.top.toFloat(),
                                    paint
                                )
                            } else {
                                paint.getTextBounds(
                                    groupHead, 0,
                                    groupHead.length, headTextRect
                                )
                                paint.apply {
                                    color = ContextCompat.getColor(
                                        parent.context,
                                        R.color.text_default
                                    )
                                    textSize =
                                        parent.resources.getDimension(R.dimen.sp_16)
                                    strokeWidth = 2.0f

                                }
                                // The text starts at the row's left plus list padding, and its
                                // baseline sits half of (space * 3 minus the text height) above
                                // the row top; space 10 and text height 20 put it 5 px above.
                                c.drawText(
                                    groupHead,
                                    (view.left + paddingLeft).toFloat(),
                                    (view.top - (space * 3 - headTextRect.height()) / 2).toFloat(),
                                    paint
                                )
                            }
                        }
                    }
                } catch (e: ClassCastException) {
                    // Reached when the RecyclerView's adapter is another type; the error is
                    // printed and that frame gets no decoration.
                    e.printStackTrace()
                }
            }

            /**
             * Reserves space * 4 above rows that have a heading when appType is not 0, and nothing
             * otherwise, so onDraw has room for the text; a failed cast leaves outRect untouched.
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                try {
                    val adapter = parent.adapter as UsageDetailsAdapter
                    val groupHead = adapter.getGroupHead(parent.getChildAdapterPosition(view))
                    if (appType == 0 || groupHead.isEmpty()) {
                        outRect.top = 0
                    } else {
                        outRect.top = space * 4
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Period picker with four rows. A click restyles the rows, passes the matching APP_TYPE_*
     * value to selectFunction and closes the picker. The window on screen is the lazily built
     * inner popupWindow around the binding, not this PopupWindow instance.
     */
    class SelectTypePopup(val context: Context) :
        PopupWindow(context) {
        private val mBinding: PopupSelectTypeBinding =
            PopupSelectTypeBinding.inflate(LayoutInflater.from(context))

        private val popupWindow by lazy {
            PopupWindow(
                mBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Focusable and outside-touchable, so a tap outside or the back key closes it.
                isFocusable = true
                isOutsideTouchable = true
            }
        }

        var selectFunction: ((Int) -> Unit)? = null

        init {
            // Today starts with the selected background.
            mBinding.tvToday.background =
                ContextCompat.getDrawable(context, R.drawable.shape_8_main_top)
            mBinding.tvLastWeek.setOnClickListener {
                setSelected(it)
            }
            mBinding.tvWeek.setOnClickListener {
                setSelected(it)
            }
            mBinding.tvToday.setOnClickListener {
                setSelected(it)
            }
            mBinding.tvMonth.setOnClickListener {
                setSelected(it)
            }

        }

        /**
         * Sets the rounded white background and drops the popup under the anchor, moved up by
         * dp_10 so it overlaps the anchor slightly.
         */
        fun show(view: View?) {
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_8_white
                )
            )
            popupWindow.showAsDropDown(
                view,
                0,
                -context.resources.getDimension(R.dimen.dp_10).toInt()
            )

        }

        /**
         * Resets all four rows to the unselected look first, so only one stays highlighted. With
         * doClick false it stops after the reset: nothing is highlighted, no callback runs and the
         * popup stays open.
         */
        private fun setSelected(view: View, doClick: Boolean = true) {
            mBinding.tvLastWeek.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mBinding.tvWeek.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mBinding.tvToday.background =
                ContextCompat.getDrawable(context, R.drawable.shape_8_white_top)
            mBinding.tvMonth.background =
                ContextCompat.getDrawable(context, R.drawable.shape_8_white_bottom)
            mBinding.tvLastWeek.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_default
                )
            )
            mBinding.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text_default))
            mBinding.tvToday.setTextColor(ContextCompat.getColor(context, R.color.text_default))
            mBinding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.text_default))
            if (!doClick) {
                return
            }
            // Matches the clicked view against each row; each branch highlights that row and maps
            // it to its APP_TYPE_* constant.
            when (view) {
                mBinding.tvLastWeek -> {
                    mBinding.tvLastWeek.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                    mBinding.tvLastWeek.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    selectFunction?.invoke(APP_TYPE_LAST_WEEK)
                }

                mBinding.tvWeek -> {
                    mBinding.tvWeek.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                    mBinding.tvWeek.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    selectFunction?.invoke(APP_TYPE_THIS_WEEK)
                }

                mBinding.tvToday -> {
                    mBinding.tvToday.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_8_main_top)
                    mBinding.tvToday.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    selectFunction?.invoke(APP_TYPE_TODAY)
                }

                mBinding.tvMonth -> {
                    mBinding.tvMonth.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_8_main_bottom)
                    mBinding.tvMonth.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    selectFunction?.invoke(APP_TYPE_THIS_MONTH)
                }
            }
            // Dismissed after the callback, so the reload has already been requested when the
            // picker closes.
            popupWindow.dismiss()
        }
    }

    /**
     * Lists matched app names under the search field at 200 dp wide; a tap sends the name to
     * selectFunction and closes the list.
     */
    class AppListPopup(val context: Context) :
        PopupWindow(context) {
        val adapter by lazy { AppListAdapter() }

        private val mBinding: PopupListAppBinding =
            PopupListAppBinding.inflate(LayoutInflater.from(context))

        private val popupWindow by lazy {
            PopupWindow(
                mBinding.root,
                DensityUtil.dp2px(200f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Not made focusable, unlike the period picker; outside touches close it.
                isOutsideTouchable = true
            }
        }

        var selectFunction: ((String) -> Unit)? = null

        init {
            adapter.bindToRecyclerView(mBinding.rvList)
            adapter.clickFunction = {
                selectFunction?.invoke(it)
                popupWindow.dismiss()
            }
        }

        /**
         * Replaces the rows on every call, so repeated searches reuse one window with fresh
         * matches.
         */
        fun show(view: View?, list: ArrayList<String>) {
            adapter.replaceData(list)
            popupWindow.showAsDropDown(
                view,
                0,
                -context.resources.getDimension(R.dimen.dp_10).toInt()
            )
        }
    }
}
