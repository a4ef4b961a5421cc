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


/**
 * Reverses metricToUserSysUnit.
 */
fun Double.sysUnitToMetric():Double{
    if(UserManager.instance.getUserInfo().unitType == 2){
        return this / 3.28
    }
    return this
}
