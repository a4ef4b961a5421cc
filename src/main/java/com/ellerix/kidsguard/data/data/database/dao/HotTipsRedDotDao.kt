package com.ellerix.kidsguard.data.data.database.dao

import com.ellerix.kidsguard.data.data.database.entity.HotTipsRedDot

interface HotTipsRedDotDao {

    fun getAll(): List<HotTipsRedDot>

    /**
     * Matches on both mid and userEmail, so read state is kept per user.
     */
    fun getReaded(mid: Int, userEmail: String): List<HotTipsRedDot>

    fun insert(users: HotTipsRedDot)
}
