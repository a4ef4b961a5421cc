/*
 * Holds constant strings used as analytics event names; each value equals its constant's name
 * except Reg_Channel, whose value adds an _Android suffix.
 */
package service

//   Firebase 埋点事件统计
object FirebaseTag {
    /**
     * Every value uses only letters and underscores, starts with a letter and is under 40
     * characters, as Firebase requires of event names.
     */
    const val Reg_Channel = "Reg_Channel_Android" //注册渠道来源 字符串

    const val Conversion_By_Feature = "Conversion_By_Feature" //通过那个功能加油转换成付费
    const val Purchase_Page_Conversion = "Purchase_Page_Conversion"
    const val Reg_Count = "Reg_Count" //注册量
    const val App_Block_Count = "App_Block_Count" //APP锁定次数
    const val App_Block_Schedules = "App_Block_Schedules" //设置APP锁定日程表
    const val Web_Block_Preset = "Web_Block_Preset" //设置白名单或者黑名单
    const val GPS_Track_Count = "GPS_Track_Count" //GPS追踪数
    const val Geofence_Count = "Geofence_Count" //地理围栏设置
    const val Geofence_Set_Email = "Geofence_Set_Email" //地理围栏设置
    const val Scnshot_Count = "Scnshot_Count" //屏幕快照
    const val Scnlock_Count = "Scnlock_Count" //远程锁定
    const val App_Block_Help = "App_Block_Help" //APP曝光
    const val Report_to_Manage = "Report_to_Manage" //上报管家量感
    const val Trial_Visits = "Trial_Visits"
    const val Purchased_Visits = "Purchased_Visits"
    const val ME = "ME"

}
