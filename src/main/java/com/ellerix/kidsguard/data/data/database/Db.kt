package com.ellerix.kidsguard.data.data.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ellerix.kidsguard.data.data.database.dao.HotTipsRedDotDao
import com.ellerix.kidsguard.data.data.database.entity.HotTipsRedDot
import com.ellerix.kidsguard.data.manager.UserManager

@Database(entities = [HotTipsRedDot::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun hotTipsRedDotDao(): HotTipsRedDotDao
}

/**
 * The app's database; read marks of hot tips are kept per signed-in e-mail.
 */
object Db {
    private lateinit var database: AppDatabase

    fun attachApp(app: Application) {
        // marked read from a click handler, so main-thread queries are allowed
        database = Room.databaseBuilder(app, AppDatabase::class.java, "kidsguard.db")
            .allowMainThreadQueries()
            .build()
    }

    fun setHotTipsIsRead(id: Int) {
        database.hotTipsRedDotDao().insert(HotTipsRedDot(id, UserManager.instance.getEmail()))
    }

    fun queryHotTipsIsRead(id: Int): List<HotTipsRedDot>? =
        database.hotTipsRedDotDao().getReaded(id, UserManager.instance.getEmail())
}
