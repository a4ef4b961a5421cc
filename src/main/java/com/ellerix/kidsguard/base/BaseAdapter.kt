package com.ellerix.kidsguard.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Base of the app's list adapters that show every item with one row layout, layoutResId; a
 * subclass binds each row in convert(helper, item).
 */
abstract class BaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId)
