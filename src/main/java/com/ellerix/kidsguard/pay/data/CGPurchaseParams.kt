package com.ellerix.kidsguard.pay.data

/**
 * A data class compares Array fields by reference, so equals and hashCode below use the array
 * contents instead.
 */
data class CGPurchaseParams(
    val productId: String,    //购买的产品id
    val groupProductIds: Array<String>, //同组的所有产品id
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CGPurchaseParams

        if (productId != other.productId) return false
        if (!groupProductIds.contentEquals(other.groupProductIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + groupProductIds.contentHashCode()
        return result
    }
}
