package com.ellerix.kidsguard.pay.data.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A feature of the paid plan shown on the buy page.
 */
data class PayFunctionBean(@StringRes val title: Int, @DrawableRes val icon: Int)
