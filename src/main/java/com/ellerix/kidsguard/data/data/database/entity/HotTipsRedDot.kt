package com.ellerix.kidsguard.data.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A hot tip (mid) that a user (userEmail) has read.
 */
@Entity
data class HotTipsRedDot(
    val mid: Int,
    val userEmail: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
