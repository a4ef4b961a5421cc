package com.ellerix.kidsguard.pay.data

/**
 * Why a purchase did not go through; `code` is the store's answer where there is one.
 */
open class PayException(val code: Int, message: String) : Exception(message)

class ClientConnectException(code: Int) : PayException(code, "billing client not connected")

class FeatureNotSupportedException : PayException(-2, "feature not supported")

class PendingPurchaseException : PayException(2, "purchase pending")

class ProductAbsentException : PayException(4, "product absent")

class ProductInfoException : PayException(6, "product info unavailable")

class PurchaseFailException(code: Int) : PayException(code, "purchase failed")

class PurchaseMismatchException : PayException(6, "purchase does not match the product")

class PurchaseStateException(val order: CGOrder) : PayException(2, "purchase not completed")

class UserCancelException : PayException(1, "user canceled")
