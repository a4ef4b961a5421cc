package com.ellerix.kidsguard.home.view

/**
 * The rule time dialog's OK: times "HH:mm", dur [hours, minutes, 1 if past midnight], the picked
 * week days ("1,2,0"). Returns true to keep the dialog open (the input was refused).
 */
interface OnAppLimitsTimeCallBack {
    fun onSave(startPeriod: String, endPeriod: String, dur: IntArray, weekDay: String, weekStr: String): Boolean
}
