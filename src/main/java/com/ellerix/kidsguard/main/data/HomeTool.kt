package com.ellerix.kidsguard.main.data

import com.ellerix.kidsguard.main.R

/**
 * 首页排序
 */
enum class HomeTool(var nameId: Int, var resId: Int, var contentId: Int ,val isVipTool: Boolean) {
    /**
     * Per the 首页排序 note, declaration order is the home page order. The last argument marks VIP
     * tools. Entries without extra content text use R.string.none.
     */
    REAL_LOCATION(R.string.rt_location, R.drawable.ic_home_icon_gps, R.string.none,false),
    LOCK_SCREEN(R.string.lock_screen, R.drawable.ic_home_icon_lock, R.string.none,true),
    SCREEN_TIME(R.string.screem_time, R.drawable.ic_home_icon_screentime, R.string.none,true),
    SCREEN_CAPTURE(R.string.screen_capture, R.drawable.ic_home_icon_capture, R.string.none,true),
    APP_BLOCK(R.string.app_block, R.drawable.ic_home_icon_app, R.string.none,true),
    GEO_FENCE(R.string.safe_fence, R.drawable.ic_home_icon_fence, R.string.none,true),
    CALL_FILTER(R.string.parent_number, R.drawable.ic_home_icon_call, R.string.none,true),
    WEB_BLOCK(R.string.web_block, R.drawable.ic_home_icon_web, R.string.none,false),
    IOS_REAL_LOCATION(R.string.rt_location_ios, R.drawable.ic_home_icon_gps, R.string.rt_location_ios_content,true),
    IOS_GEO_FENCE(R.string.safe_fence, R.drawable.ic_home_icon_fence, R.string.safe_fence_ios_content,true),
}
