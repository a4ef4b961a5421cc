package com.ellerix.kidsguard.pay.data

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/**
 * Methods return Unit, so results arrive only through the passed callbacks, and failures always
 * come as PayException.
 */
interface IPay2 {

    /***
     * 初始化
     */
    fun init(lifecycleOwner: LifecycleOwner)

    /***
     * 释放资源
     */
    fun release()

    /**
     * 查询订单
     * @param queryProductIds 需要查询的商品
     */
    fun queryAllOrder(
        queryProductIds: Array<String>,
        onSuccess: ((Pair<List<CGOrder>?, List<CGOrder>?>) -> Unit),
        onFailed: ((PayException) -> Unit)
    )

    /**
     * 发起购买，结果通过 onSuccess / onFailed 回调
     */
    fun startPay(
        activity: Activity,
        purchaseParam: CGPurchaseParams,
        onSuccess: ((CGOrder) -> Unit),
        onFailed: ((PayException) -> Unit)
    )


}
