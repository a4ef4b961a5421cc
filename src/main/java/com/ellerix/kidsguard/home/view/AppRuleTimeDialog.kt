/*
 * Shows a bottom-anchored, full-width dialog where the user picks a start and an end time of day
 * on two cyclic wheels, sees the resulting duration and whether it crosses midnight, and picks
 * week days. showWithTitle shows the dialog synchronously and then fills the labels. The start and
 * end labels hold the state: updateCheck chooses which label the wheels edit and moves the wheels
 * to its value. Each wheel selection goes through onTimeSelect to updateTime, which rewrites the
 * active label and recomputes the duration with getDur. OK hands the labels to the callback.
 */
package com.ellerix.kidsguard.home.view

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ellerix.kidsguard.base.ArrayWheelAdapter
import com.ellerix.kidsguard.base.view.IWheelView
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.databinding.DialogAppRuleTimeSelectBinding

class AppRuleTimeDialog() : DialogFragment() {
    /**
     * Set only by the one-argument constructor; onCreate closes the dialog when it was never set.
     */
    private lateinit var mOnTimeIntervalCallBack: OnAppLimitsTimeCallBack
    private lateinit var mBinding: DialogAppRuleTimeSelectBinding
    private var mHourAdapter: ArrayWheelAdapter<String>
    private var mMinAdapter: ArrayWheelAdapter<String>
    private val mMinList: MutableList<String> = ArrayList()
    private val mHourList: MutableList<String> = ArrayList()
    /**
     * Decides which label the wheels write to; only updateCheck changes it, so it always matches
     * the highlighted label.
     */
    private var isSelectStart = true

    /**
     * Builds two-digit labels whose list index equals their value, for example index 7 holds "07",
     * which lets getCurrentHour and getCurrentMin turn a wheel position straight into a number.
     */
    init {
        for (i in 0..59) {
            val item: String = if (i < 10) "0$i" else i.toString()
            mMinList.add(item)
        }
        for (i in 0..23) {
            val item: String = if (i < 10) "0$i" else i.toString()
            mHourList.add(item)
        }
        mHourAdapter = ArrayWheelAdapter(mHourList)
        mMinAdapter = ArrayWheelAdapter(mMinList)
    }

    constructor(onTimeIntervalCallBack: OnAppLimitsTimeCallBack) : this() {
        mOnTimeIntervalCallBack = onTimeIntervalCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the fragment manager restores has lost its callback and times, so it closes.
        if (!::mOnTimeIntervalCallBack.isInitialized) dismiss()
    }

    /**
     * Puts the window at the bottom of the screen, as wide as its parent and as tall as its
     * content, on a transparent background.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.tran)
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here, so any method that touches mBinding may run only after the
        // view exists.
        mBinding = DialogAppRuleTimeSelectBinding.inflate(layoutInflater)
        return mBinding.root
    }

    private fun initView() {
        initWheel(mBinding.wheelviewHour)
        initWheel(mBinding.wheelviewMin)
        mBinding.wheelviewMin.adapter = mMinAdapter
        mBinding.wheelviewHour.adapter = mHourAdapter
        mBinding.wheelviewHour.setGravity(Gravity.RIGHT)
        mBinding.wheelviewMin.setGravity(Gravity.LEFT)
        mBinding.wheelviewHour.setOnItemSelectedListener { onTimeSelect() }
        mBinding.wheelviewMin.setOnItemSelectedListener { onTimeSelect() }
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnOk.setOnClickListener { onSave() }
        mBinding.tvIntervalTimeStart.setOnClickListener { updateCheck(true) }
        mBinding.tvIntervalTimeEnd.setOnClickListener { updateCheck(false) }
        // Starts with the start label active; before showWithTitle sets the labels, their text may
        // not split into two parts, and the wheels then stay where they are.
        updateCheck(true)
    }

    /**
     * Highlights the chosen label, greys the other, and moves both wheels to the time the chosen
     * label shows, for example "21:00" puts the hour wheel on index 21 and the minute wheel on 0.
     */
    private fun updateCheck(isSelectStart: Boolean) {
        val timeString: String
        if (isSelectStart) {
            mBinding.tvIntervalTimeStart.setTextColor(getColor(R.color.colorPrimary_btn))
            mBinding.tvIntervalTimeEnd.setTextColor(getColor(R.color.black_666))
            timeString = mBinding.tvIntervalTimeStart.text.toString()
        } else {
            mBinding.tvIntervalTimeEnd.setTextColor(getColor(R.color.colorPrimary_btn))
            mBinding.tvIntervalTimeStart.setTextColor(getColor(R.color.black_666))
            timeString = mBinding.tvIntervalTimeEnd.text.toString()
        }
        this.isSelectStart = isSelectStart
        val timeList = timeString.split(":")
        // Text that does not split into exactly two parts is skipped; two parts that are not
        // numbers make toInt throw.
        if (timeList.size == 2) {
            mBinding.wheelviewHour.currentItem = timeList[0].toInt()
            mBinding.wheelviewMin.currentItem = timeList[1].toInt()
        }
    }

    /**
     * Reads a colour with the activity theme on API 23 and above, and without a theme on older
     * versions.
     */
    private fun getColor(resId: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(resId, requireActivity().theme)
        } else {
            resources.getColor(resId)
        }
    }

    /**
     * Shows four rows with double line spacing and no divider; cyclic wheels let the user scroll
     * from 23 back round to 00.
     */
    private fun initWheel(wv: IWheelView) {
        wv.setItemsVisibleCount(4)
        wv.setLineSpacingMultiplier(2f)
        wv.setDividerColor(Color.TRANSPARENT)
        wv.setCyclic(true)
        wv.setTextColorCenter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(R.color.colorPrimary_btn, resources.newTheme()) else resources.getColor(R.color.colorPrimary_btn))
    }

    fun showWithTitle(mFragmentManager: FragmentManager, timeTitle: String, startTime: String, endTime: String, weeks: String) {
        // showNow runs the fragment transaction at once, so mBinding already exists when the next
        // lines set the labels.
        showNow(mFragmentManager, "/layout")
        mBinding.tvType.text = timeTitle
        mBinding.tvIntervalTimeStart.text = startTime
        mBinding.tvIntervalTimeEnd.text = endTime
        // Duration and the past-midnight marker come from the given strings, which must be in
        // "HH:MM" form or getDur fails.
        val dur: IntArray = getDur()
        mBinding.tvDurationH.text = dur[0].toString()
        mBinding.tvDurationM.text = dur[1].toString()
        mBinding.tvMaxOneDay.visibility = if (dur[2] == 1) View.VISIBLE else View.GONE
        mBinding.vwWeek.setSelected(weeks)
        updateCheck(true)
    }

    fun showWithTitle(mFragmentManager: FragmentManager, timeTitle: String) {
        showNow(mFragmentManager, "/layout")
        mBinding.tvType.text = timeTitle
        // The defaults run overnight: 21:00 to 08:00 gives 1440 - 1260 + 480 = 660 minutes, which
        // is 11 hours and 0 minutes, so the past-midnight marker is shown.
        mBinding.tvIntervalTimeStart.text = "21:00"
        mBinding.tvIntervalTimeEnd.text = "08:00"
        mBinding.tvDurationH.text = "11"
        mBinding.tvDurationM.text = "00"
        mBinding.tvMaxOneDay.visibility = View.VISIBLE
        mBinding.vwWeek.setSelected("1,2,3,4,5")
        updateCheck(true)
    }

    private fun onSave() {
        val startTime = mBinding.tvIntervalTimeStart.text
        val endTime = mBinding.tvIntervalTimeEnd.text
        // The dialog closes only when the callback returns false; returning true leaves it open.
        if (!mOnTimeIntervalCallBack.onSave(startTime.toString(), endTime.toString(), getDur(), mBinding.vwWeek.getSelected(), mBinding.vwWeek.getSelected())) {
            dismiss()
        }
    }

    /**
     * Relies on the index-equals-value order that init sets up.
     */
    private fun getCurrentHour(): Int {
        val item = mHourList[mBinding.wheelviewHour.currentItem]
        return item.toInt()
    }

    private fun getCurrentMin(): Int {
        val item = mMinList[mBinding.wheelviewMin.currentItem]
        return item.toInt()
    }

    /**
     * Reads both wheels on every selection, so turning only the minute wheel keeps the hour the
     * wheel already shows.
     */
    private fun onTimeSelect() {
        val currentHour = getCurrentHour()
        val currentMin = getCurrentMin()
        updateTime(isSelectStart, currentHour, currentMin)
    }

    private fun getDur(): IntArray {
        val startTime = mBinding.tvIntervalTimeStart.text.toString()
        val endTime = mBinding.tvIntervalTimeEnd.text.toString()
        return getDur(startTime, endTime)
    }

    // Returns [hours, minutes, 1 if the interval runs past midnight else 0]
    private fun getDur(startTime: String, endTime: String): IntArray {
        // Example: 09:30 to 17:15 gives 570 and 1035 minutes, a difference of 465, which is 7
        // hours 45 minutes with a flag of 0. Input without a colon makes the index [1] throw.
        val startTimeList = startTime.split(":")
        val startDur = startTimeList[0].toInt() * 60 + startTimeList[1].toInt()
        val endTimeList = endTime.split(":")
        val endDur = endTimeList[0].toInt() * 60 + endTimeList[1].toInt()
        val durInt: Int
        val durArr = if (startDur < endDur) {
            durInt = endDur - startDur
            val durH = durInt / 60
            val durM = durInt % 60
            IntArray(3).also {
                it[0] = durH
                it[1] = durM
                it[2] = 0
            }
        } else {
            // Equal times land here as well, so 08:00 to 08:00 counts as a full 24 hours 0 minutes
            // with the flag set to 1.
            durInt = 24 * 60 - startDur + endDur
            val durH = durInt / 60
            val durM = durInt % 60
            IntArray(3).also {
                it[0] = durH
                it[1] = durM
                it[2] = 1
            }
        }
        return durArr
    }

    /**
     * Pads to two digits so that labels written by updateTime split back into wheel indexes in
     * updateCheck.
     */
    private fun getTime(time: Int): String {
        return if (time < 10) "0$time" else "$time"
    }

    /**
     * The duration labels get plain numbers, so five minutes shows as "5" and not "05".
     */
    private fun updateTime(isSelectStart: Boolean, hour: Int, min: Int) {
        if (isSelectStart) {
            mBinding.tvIntervalTimeStart.text = "${getTime(hour)}:${getTime(min)}"
        } else {
            mBinding.tvIntervalTimeEnd.text = "${getTime(hour)}:${getTime(min)}"
        }
        val dur: IntArray = getDur()
        mBinding.tvDurationH.text = dur[0].toString()
        mBinding.tvDurationM.text = dur[1].toString()
        mBinding.tvMaxOneDay.visibility = if (dur[2] == 1) View.VISIBLE else View.GONE
    }
}
