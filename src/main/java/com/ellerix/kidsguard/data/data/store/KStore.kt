package com.ellerix.kidsguard.data.data.store

import android.content.Context
import android.content.SharedPreferences

/**
 * A named key-value store kept in the app's private preferences.
 */
class KStore(private val sp: SharedPreferences) {

    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun getLong(key: String, default: Long): Long = sp.getLong(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    fun edit(): Editor = Editor(sp.edit())

    /**
     * Chainable changes, written by sync() (at once) or async() (in the background).
     */
    class Editor(private val editor: SharedPreferences.Editor) {
        fun putString(key: String, value: String?) = apply { editor.putString(key, value) }
        fun putLong(key: String, value: Long) = apply { editor.putLong(key, value) }
        fun putBoolean(key: String, value: Boolean) = apply { editor.putBoolean(key, value) }
        fun putInt(key: String, value: Int) = apply { editor.putInt(key, value) }
        fun remove(key: String) = apply { editor.remove(key) }
        fun clear() = apply { editor.clear() }
        fun sync(): Boolean = editor.commit()
        fun async() = editor.apply()
    }
}

fun createStore(context: Context, name: String): KStore =
    KStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
