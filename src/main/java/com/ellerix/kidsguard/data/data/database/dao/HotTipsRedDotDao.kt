/*
 * Room access to HotTipsRedDot rows: read every row, find rows for one mid and user email, or
 * insert a row.
 */
package com.ellerix.kidsguard.data.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ellerix.kidsguard.data.data.database.entity.HotTipsRedDot

@Dao
interface HotTipsRedDotDao {

    @Query("SELECT * FROM HotTipsRedDot")
    fun getAll(): List<HotTipsRedDot>

    /**
     * An empty list means no row matches that mid and email pair.
     */
    @Query("SELECT * FROM HotTipsRedDot WHERE mid = :mid AND userEmail = :userEmail")
    fun getReaded(mid: Int, userEmail: String): List<HotTipsRedDot>

    @Insert
    fun insert(users: HotTipsRedDot)
}
