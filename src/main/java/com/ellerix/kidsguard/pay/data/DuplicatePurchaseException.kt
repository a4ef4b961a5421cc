package com.ellerix.kidsguard.pay.data

/**
 * Always built with code 11, so every duplicate-purchase failure reports the same code.
 */
class DuplicatePurchaseException: PayException(11, "重复购买") //重复购买
