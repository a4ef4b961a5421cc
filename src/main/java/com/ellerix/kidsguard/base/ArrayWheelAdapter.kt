package com.ellerix.kidsguard.base

/**
 * The items of an IWheelView: row i shows items[i] as its toString() text.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) {
    val itemsCount: Int get() = items.size

    fun getItem(index: Int): T? = items.getOrNull(index)
}
