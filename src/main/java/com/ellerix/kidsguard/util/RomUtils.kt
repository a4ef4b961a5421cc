package com.ellerix.kidsguard.util

object RomUtils {

    /**
     * Compares dotted version names part by part as numbers ("3.10.0" >= "3.9"); missing parts count as 0.
     */
    @JvmStatic
    fun greaterThanOrEqual(v1: String, v2: String): Boolean {
        val a = v1.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = v2.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return true
    }
}
