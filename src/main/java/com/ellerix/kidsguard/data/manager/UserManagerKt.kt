@file:JvmName("UserManagerKt")

package com.ellerix.kidsguard.data.manager

/**
 * Unit type 2 turns 5.0 into 16.4.
 */
fun Double.metricToUserSysUnit():Double{
    if(UserManager.instance.getUserInfo().unitType == 2){
        return this * 3.28
    }
    return this
}


/** The call form of the extension, for callers that pass the value. */
@JvmName("metricToUserSysUnitOf")
fun metricToUserSysUnit(value: Double): Double = value.metricToUserSysUnit()

/** The call form of sysUnitToMetric, for a seek bar's Float. */
@JvmName("sysUnitToMetricOf")
fun sysUnitToMetric(value: Float): Double = value.toDouble().sysUnitToMetric()

/**
 * Reverses metricToUserSysUnit.
 */
fun Double.sysUnitToMetric():Double{
    if(UserManager.instance.getUserInfo().unitType == 2){
        return this / 3.28
    }
    return this
}
