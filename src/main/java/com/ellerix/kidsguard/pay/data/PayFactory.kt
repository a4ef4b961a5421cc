package com.ellerix.kidsguard.pay.data

import com.ellerix.kidsguard.pay.data.google.GooglePay2

/**
 * A new pay client each time: a client ends with its owner's life cycle and can't be reused.
 */
object PayFactory {
    fun getPayClient(): IPay2 = GooglePay2()
}
