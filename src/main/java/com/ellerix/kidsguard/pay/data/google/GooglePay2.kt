/*
 * Runs Play Billing subscription purchases and order queries, converting billing results into the
 * app's CGOrder, CGProductDetail and PayException types. startPay and queryAllOrder each launch a
 * coroutine, take the single-permit semaphore, reconnect the client if it is not ready, and query
 * product details before anything else. A purchase then passes a duplicate-subscription check and
 * realBuy on the main thread, and waits on the conflated channel that onPurchasesUpdated and the
 * disconnect callback feed. Last, checkPurchaseResult and confirmPurchaseOrder validate and
 * acknowledge the order. release ends the connection and cancels the channel, and the lifecycle
 * observer calls it on ON_DESTROY.
 */
package com.ellerix.kidsguard.pay.data.google

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.pay.data.CGOrder
import com.ellerix.kidsguard.pay.data.CGProductDetail
import com.ellerix.kidsguard.pay.data.CGPurchaseParams
import com.ellerix.kidsguard.pay.data.ClientConnectException
import com.ellerix.kidsguard.pay.data.DuplicatePurchaseException
import com.ellerix.kidsguard.pay.data.FeatureNotSupportedException
import com.ellerix.kidsguard.pay.data.IPay2
import com.ellerix.kidsguard.pay.data.PayException
import com.ellerix.kidsguard.pay.data.PendingPurchaseException
import com.ellerix.kidsguard.pay.data.ProductAbsentException
import com.ellerix.kidsguard.pay.data.ProductInfoException
import com.ellerix.kidsguard.pay.data.PurchaseFailException
import com.ellerix.kidsguard.pay.data.PurchaseMismatchException
import com.ellerix.kidsguard.pay.data.PurchaseStateException
import com.ellerix.kidsguard.pay.data.UserCancelException
import java.util.concurrent.Semaphore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.sendBlocking

/**
 * The instance is both the billing client's purchase listener and a lifecycle observer, so init
 * must be called with the owner whose destruction should end the connection.
 */
class GooglePay2 : IPay2, PurchasesUpdatedListener, LifecycleEventObserver {
    companion object {
        private const val TAG = "GooglePay"
    }

    /**
     * 传递购买请求调起的回调
     */
    internal val billingResultChannel = Channel<Pair<BillingResult?, List<Purchase>?>>(Channel.CONFLATED)

    /**
     * Built on first use with this object as listener, so every purchase update arrives in
     * onPurchasesUpdated; pending purchases are enabled, so a purchase can arrive in a
     * non-PURCHASED state, which confirmPurchaseOrder rejects with PendingPurchaseException.
     */
    private val mBillingClient: BillingClient by lazy {
        BillingClient.newBuilder(BaseApplication.appContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }
    /**
     * One permit serialises startPay and queryAllOrder, so only one operation at a time reconnects
     * the client or waits on the shared channel; acquire blocks the worker thread, and every
     * finally block releases it.
     */
    private val lock = Semaphore(1)

    /**
     * Registration is the only setup; the billing connection itself is opened lazily by the first
     * startPay or queryAllOrder.
     */
    override fun init(lifecycleOwner: LifecycleOwner) {
        registerLifecycle(lifecycleOwner)
    }

    override fun startPay(
        activity: Activity,
        purchaseParam: CGPurchaseParams,
        onSuccess: (CGOrder) -> Unit,
        onFailed: (PayException) -> Unit,
    ) {
        // The work runs off the main thread; results in this method are posted back to the main
        // thread through MainScope.
        GlobalScope.launch {
            try {
                lock.acquire()
                //断开重连
                if (!mBillingClient.isReady) {
                    // initPay suspends until setup finishes and throws ClientConnectException on a
                    // non-OK result, which ends up in the PayException branch and reaches
                    // onFailed.
                    initPay()
                }
                Log.e(TAG, "初始化成功")

                //查询所有商品信息，为校验商品状态做准备
                val productDetailList = queryProductDetails(purchaseParam.groupProductIds)
                Log.e(TAG, "productDetailList=${productDetailList?.size}")
                // A failed or empty details query stops here, before the current subscriptions are
                // read.
                if (productDetailList.isNullOrEmpty()) {
                    throw ProductAbsentException() // 获取商品信息失败
                }
                //检测传进来的商品在不在
                val purchaseProductDetail =
                    productDetailList.find { productDetail -> productDetail.id == purchaseParam.productId }
                        ?: throw ProductAbsentException()

                //检测所有的同一场景的订阅商品是否允许购买(一个账号，同一场景下不允许同时订阅多个商品)
                val isAllowed =
                    checkAllOrderNotDuplicate(productDetailList, purchaseParam.productId)
                // Besides returning false, the check can throw PurchaseStateException for an
                // unacknowledged subscription to the same product; the catch block below tries to
                // acknowledge that order.
                if (!isAllowed) throw DuplicatePurchaseException()
                Log.e(TAG, "检查商品状态无误 productId=${purchaseParam.productId}")
                //调起谷歌支付
                withContext(Dispatchers.Main) {
                    Log.e(TAG, "准备购买")
                    // launchBillingFlow needs the activity and runs on the main thread; realBuy
                    // throws if the flow cannot start, so the channel is only awaited after a
                    // successful launch.
                    realBuy(activity, purchaseProductDetail)
                }
                Log.e(TAG, "购买请求调起成功，等待购买结果")
                //等待购买回调
                val (billingResult, purchaseList) = billingResultChannel.receive()
                // The received pair comes either from onPurchasesUpdated or from a disconnect,
                // which sends (null, null) and makes checkPurchaseResult throw
                // ClientConnectException(-1).
                Log.e(TAG, "购买请求结果：billingResult=${billingResult} purchaseList")
                //校验购买无误
                val successPurchaseOrder = checkPurchaseResult(billingResult, purchaseList,purchaseProductDetail)
                Log.e(TAG, "购买请求检查无误：successPurchaseOrder=${successPurchaseOrder}")
                // A null order becomes PurchaseFailException carrying the update's response code.
                if (successPurchaseOrder != null) {
                    MainScope().launch {
                        onSuccess(successPurchaseOrder)
                    }
                } else {
                    MainScope().launch {
                        onFailed(PurchaseFailException(billingResult?.responseCode ?: -1))
                    }
                }
            } catch (e: PayException) {
                Log.e(TAG, "startPay异常:${e.message}")
                //订单未确认时补做确认，确认过程无异常即视为购买成功
                if (e is PurchaseStateException) {
                    val confirmResult = kotlin.runCatching {
                        confirmPurchaseOrder(e.order)
                    }
                    confirmResult.exceptionOrNull().let {
                        when (it) {
                            null -> {
                                MainScope().launch {
                                    onSuccess(e.order)
                                }
                            }

                            is PayException -> {
                                MainScope().launch {
                                    onFailed(it)
                                }
                            }

                            else -> {}
                        }
                    }
                } else {
                    MainScope().launch {
                        onFailed(e)
                    }
                }
            } catch (e: Exception) {
                // Exceptions outside PayException, including cancellation of the channel by
                // release, are only logged here; the finally block still frees the permit.
                Log.e(TAG, "startPay异常:${e.stackTraceToString()}")
            }finally {
                lock.release()
            }
        }
    }

    /**
     * Reports a pair of current subscriptions and subscription history; either side is null when
     * its query yields nothing.
     */
    override fun queryAllOrder(
        queryProductIds: Array<String>,
        onSuccess: (Pair<List<CGOrder>?, List<CGOrder>?>) -> Unit,
        onFailed: (PayException) -> Unit,
    ) {
        GlobalScope.launch {
            try {
                lock.acquire()//所有的查询操作都加锁
                //断开重连
                if (!mBillingClient.isReady) {
                    initPay()
                }

                //查询商品信息
                val productDetailList = queryProductDetails(queryProductIds)
                // Exceptions from the details query propagate to the PayException branch; a null
                // list means the client returned no details at all.
                if (productDetailList == null) {
                    throw PayException(404, "商品列表获取失败")
                }

                //查询用户当前的订阅和订阅历史
                val allOrder = queryAllPurchases(productDetailList)
                // Unlike startPay, both callbacks here run on the background coroutine, not the
                // main thread.
                onSuccess(allOrder)
            } catch (e: PayException) {
                Log.e(TAG, "queryAllOrder异常:${e.stackTraceToString()}")
                onFailed(e)
            } catch (e: Exception) {
                Log.e(TAG, "queryAllOrder异常:${e.stackTraceToString()}")
            } finally {
                lock.release()
            }
        }
    }

    /**
     * Cancelling the channel makes a pending receive in startPay throw, so a waiting purchase ends
     * through the generic exception branch.
     */
    override fun release() {
        mBillingClient.endConnection()
        billingResultChannel.cancel()
    }


    /**
     * 侦测连接是否成功
     */
    private suspend fun initPay(): Boolean =
        suspendCancellableCoroutine { continuation ->
            mBillingClient.startConnection(object : BillingClientStateListener {
                // Resumes the caller once; a non-OK setup code is thrown as ClientConnectException
                // carrying that code.
                override fun onBillingSetupFinished(p0: BillingResult) {
                    Log.e(TAG, "onBillingSetupFinished BillingResult=$p0")
                    if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                        continuation.resume(true)
                    } else {
                        continuation.resumeWithException(ClientConnectException(p0.responseCode))
                    }
                }

                // Called both when connecting fails and when an established connection drops; the
                // (null, null) pair wakes any startPay waiting for a purchase result.
                override fun onBillingServiceDisconnected() {
                    Log.e(TAG, "onBillingServiceDisconnected ")
                    runBlocking(continuation.context) {
                        // 通知等待购买结果的一方连接已断开
                        billingResultChannel.send(Pair(null, null))
                    }
                    // 连接建立后断开时，continuation 已经恢复过
                    if (continuation.isActive) {
                        // The continuation may already have resumed in onBillingSetupFinished, and
                        // resuming it twice would throw IllegalStateException.
                        continuation.resumeWithException(ClientConnectException(-1))
                    }
                }
            })
        }

    /**
     * 检查本场景下是否有允许购买
     */
    private suspend fun checkAllOrderNotDuplicate(
        productDetails: List<CGProductDetail>,
        productId: String,
    ): Boolean {
        //查询当前的订阅
        val subscribePurchaseList = querySubscribePurchases(productDetails)
        // No current subscription, or a failed query that returned null, allows the purchase.
        if (subscribePurchaseList.isNullOrEmpty()) {
            return true
        }
        //按购买时间从新到旧检查：有已确认的订单一律不允许，有未确认的，就校验是否是指定的商品
        val lastOrder = subscribePurchaseList.sortedByDescending { it.purchaseTime }

        //判断商品订单中是否有有效权益
        loop@ for (order in lastOrder) {
            // Example, newest first [B unacknowledged, A acknowledged]: buying A skips B and
            // returns false at A; buying B throws PurchaseStateException(B) at once.
            when {
                order.acknowledged -> {
                    return false
                }

                order.productId == productId -> {
                    throw PurchaseStateException(order)
                }

                else -> continue@loop
            }
        }
        // Reached only when every current subscription is unacknowledged and none is the requested
        // product.
        return true
    }

    /**
     * The two queries run one after the other; their failures are returned as null instead of
     * thrown.
     */
    private suspend fun queryAllPurchases(productDetailList: List<CGProductDetail>): Pair<List<CGOrder>?, List<CGOrder>?> {
        //查询当前的订阅
        val subscribePurchase = querySubscribePurchases(productDetailList)

        //查询订阅记录
        val subscribeHistory = querySubscribePurchaseHistory(productDetailList)

        return subscribePurchase to subscribeHistory
    }


    /**
     * 查询当前订阅
     */
    private suspend fun querySubscribePurchases(productDetailList: List<CGProductDetail>): List<CGOrder>? {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // The suspending extension from billing-ktx waits for the client's result without blocking
        // the thread.
        val purchaseResult =
            mBillingClient.queryPurchasesAsync(queryPurchasesParams)
        Log.e(
            TAG,
            "querySubscribePurchases:${purchaseResult.billingResult.responseCode} message:${purchaseResult.billingResult.debugMessage} "
        )
        Log.e(TAG, "purchasesList:${purchaseResult.purchasesList}")

        // A non-OK code returns null, which checkAllOrderNotDuplicate treats the same as having no
        // subscriptions.
        if (purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return null
        }

        val list = mutableListOf<CGOrder>()
        purchaseResult.purchasesList.forEach {
            // Only the first product of each purchase is used, and its price comes from the passed
            // details; ids not in that list get the fallback from getPriceByCGProductDetails.
            val productId = it.products[0]
            val price = getPriceByCGProductDetails(productDetailList, productId)
            val order = CGOrder.createOrderByPurchase(it, price)
            // Purchases that createOrderByPurchase cannot convert are dropped, so the list can be
            // empty while the query succeeded.
            if (order != null) {
                list.add(order)
            }
        }
        // Newest first, matching the order in which callers walk the list.
        if (list.size > 1) {
            list.sortByDescending { order -> order.purchaseTime }
        }
        return list
    }

    /**
     * 查询订阅历史
     */
    private suspend fun querySubscribePurchaseHistory(productDetailList: List<CGProductDetail>): List<CGOrder>? {
        val queryPurchasesParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // The suspending extension from billing-ktx returns both the result code and a nullable
        // record list.
        val purchaseHistoryResult =
            mBillingClient.queryPurchaseHistory(queryPurchasesParams)

        val billingResult = purchaseHistoryResult.billingResult

        val purchaseHistoryRecordList =
            purchaseHistoryResult.purchaseHistoryRecordList
        Log.e(
            TAG,
            "querySubscribePurchaseHistory :${billingResult.responseCode}   purchaseHistoryRecordList:${purchaseHistoryRecordList}"
        )
        val list = mutableListOf<CGOrder>()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchaseHistoryRecordList?.forEach {
                val productId = it.products[0]
                val price = getPriceByCGProductDetails(productDetailList, productId)
                // A PurchaseHistoryRecord is not a Purchase, so the order is assembled through the
                // constructor with fixed flag values and 0 for the int field.
                val cgOrder=CGOrder(productId,false,false,BaseApplication.appContext.packageName,productId,price,0,it.purchaseTime,it.purchaseToken)
                list.add(cgOrder)
            }

            if (list.size > 1) {
                list.sortByDescending { order -> order.purchaseTime }
            }
        }
        // An empty list becomes null, so a failed query and an empty history both read as null.
        return list.ifEmpty { null }
    }

    /**
     * 查询商品列表
     */
    private suspend fun queryProductDetails(productIds: Array<String>): List<CGProductDetail>? {
        // Fails early rather than queueing a request on a client that is not connected.
        if (!mBillingClient.isReady) throw ClientConnectException(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
        var products: MutableList<QueryProductDetailsParams.Product> =
            ArrayList(productIds.size)
        for (productId in productIds) {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .setProductId(productId)
                    .build()
            )
        }


        //query product details
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // The callback result resumes the coroutine; any non-OK code becomes the matching
        // PayException from getExceptionByResponseCode.
        return suspendCancellableCoroutine { continuation ->
            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                val payException = getExceptionByResponseCode(billingResult.responseCode)
                if (payException != null) {
                    continuation.resumeWithException(payException)
                } else {
                    Log.e(
                        TAG,
                        "queryProductDetails:${billingResult.responseCode} productId=${productIds.contentToString()}  productList=${productDetailsList}"
                    )
                    // parseCGProductDetails drops products without a pricing phase, so a requested
                    // id can be missing from the result and startPay then throws
                    // ProductAbsentException.
                    continuation.resume(parseCGProductDetails(productDetailsList))
                }
            }
        }
    }

    /**
     * 谷歌 > 异步调起，只确认请求是否发送成功
     */
    internal fun realBuy(activity: Activity, cgProductDetail: CGProductDetail) {
        // Called on the main thread from startPay; every exception thrown here propagates through
        // withContext into startPay's catch blocks.
        if (!mBillingClient.isReady) throw ClientConnectException(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(cgProductDetail.data as? ProductDetails ?: throw ProductInfoException())
                // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                // for a list of offers that are available to the user
                .setOfferToken(
                    (cgProductDetail.data as? ProductDetails)
                        ?.subscriptionOfferDetails
                        ?.getOrNull(0)
                        ?.offerToken
                        ?: throw ProductInfoException()
                )
                .build()
        )

        // The flow carries exactly one product with its first subscription offer, so a product
        // with no offers fails above with ProductInfoException.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        val billingResultLaunch = mBillingClient.launchBillingFlow(activity, billingFlowParams)

        Log.e(TAG, "realBuy:${billingResultLaunch.responseCode} message:${billingResultLaunch.debugMessage}")
        // The launch code only says whether the flow started; the purchase outcome arrives later
        // through onPurchasesUpdated.
        val payException = getExceptionByResponseCode(billingResultLaunch.responseCode)
        if (payException != null) {
            throw payException// 调起失败
        }
    }

    /**
     * 怕购买商品与传进来的商品不一样
     */
    private suspend fun checkPurchaseResult(
        billingResult: BillingResult?,
        purchases: List<Purchase>?,
        intentPurchaseProduct: CGProductDetail,
    ): CGOrder? {
        // A null result is the disconnect signal sent by initPay's listener.
        if (billingResult != null) {
            val payException = getExceptionByResponseCode(billingResult.responseCode)
            if (payException != null) {
                throw payException // 购买失败，抛出异常
            }

            // A non-error update with no purchases yields null, which startPay reports as
            // PurchaseFailException.
            if (purchases.isNullOrEmpty()) {
                return null // 未能接收到购买通知
            }

            //购买有回调 && 校验商品信息无误
            //同一时间里，只能有一个商品调起购买
            val purchase = purchases[0]  //正常成功支付时，只有一个值
            Log.e(TAG, "purchase:${purchase.products}")
            // Only the first product of the first purchase is compared with the requested id.
            val realPurchaseProductId = purchase.products[0]
            if (intentPurchaseProduct.id != realPurchaseProductId) {
                throw PurchaseMismatchException()
            }

            //检测成功,需要再去查询商品信息
            val queryProductIds = arrayOf(realPurchaseProductId)
            // The price is read from a fresh details query for the purchased id, so a disconnect
            // here throws ClientConnectException.
            val productDetails = queryProductDetails(queryProductIds)
            if (productDetails.isNullOrEmpty()) {
                throw PurchaseMismatchException()
            }
            val price = getPriceByCGProductDetails(productDetails, realPurchaseProductId)
            // An order that cannot be built from the purchase yields null rather than an
            // exception.
            val purchaseOrder = CGOrder.createOrderByPurchase(purchase, price) ?: return null




            // Acknowledgement decides the final result: the order itself, null, or one of the
            // exceptions below.
            return confirmPurchaseOrder(purchaseOrder)
        } else throw ClientConnectException(-1)
    }

    /**
     * 确认购买订单
     */
    private suspend fun confirmPurchaseOrder(cgOrder: CGOrder): CGOrder? {
        // Applies to both the new purchase and the order retried from startPay's catch block.
        if (cgOrder.purchaseState != Purchase.PurchaseState.PURCHASED) {
            throw PendingPurchaseException()
        }
        // Only unacknowledged orders are sent to acknowledgePurchase; the token comes from the
        // order itself.
        if (!cgOrder.acknowledged) {
            //构造 acknowledge request
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(cgOrder.purchaseToken)
                    .build()
            val confirmResult =
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
            Log.e(
                TAG,
                "confirmPurchaseOrder:${confirmResult.responseCode} message:${confirmResult.debugMessage}"
            )
            // A non-OK acknowledge code returns null instead of an exception, so callers see no
            // PayException for it.
            if (confirmResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return null
            }
            return cgOrder
        } else {
            // An acknowledged order is reported through an exception so that startPay can handle
            // it in its PurchaseStateException branch.
            throw PurchaseStateException(cgOrder)
        }

    }

    /**
     * 谷歌购买回调
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?,
    ) {
        Log.e(
            TAG,
            "onPurchasesUpdated:${billingResult.responseCode} message:${billingResult.debugMessage}"
        )
        // The channel is conflated, so sending never suspends and this call returns at once,
        // replacing any value not yet received.
        billingResultChannel.sendBlocking(Pair(billingResult, purchaseList))
    }

    private fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only logged; the connection is reopened on demand by the next operation.
            Lifecycle.Event.ON_RESUME -> {
                Log.e(TAG, "ON_RESUME")
            }
            // Ends the client and the channel, then removes the observer so that later lifecycle
            // events are not handled.
            Lifecycle.Event.ON_DESTROY -> {
                Log.e(TAG, "endConnection")
                release()
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    private fun parseCGProductDetails(details: List<ProductDetails>?): List<CGProductDetail>? {
        // Null passes through, so queryProductDetails returns null and callers report a failed
        // details query.
        if (details == null) return null
        val list = mutableListOf<CGProductDetail>()
        details.forEach {
            // Reads the first pricing phase of the first offer; products without one are skipped.
            val pricingPhase =
                it.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(
                    0
                )
            if (pricingPhase != null) {
                // The raw ProductDetails is kept as data, which realBuy casts back to launch the
                // billing flow.
                list.add(CGProductDetail(it.productId,
                    pricingPhase.formattedPrice,
                    0,
                    pricingPhase.priceCurrencyCode,
                    it.description,
                    it))
            }
        }
        return list
    }

    private fun getPriceByCGProductDetails(
        detailList: List<CGProductDetail>,
        productId: String,
    ): String {
        // The first entry with a matching id wins.
        detailList.forEach {
            if (productId == it.id) {
                return it.price
            }
        }
        // Returned when no entry matches the id.
        return "1"
    }

    /**
     * Turns a billing response code into the exception callers throw or report; null means the
     * call succeeded.
     */
    private fun getExceptionByResponseCode(responseCode: Int): PayException? {
        return when (responseCode) {
            -3 -> ClientConnectException(responseCode)    //SERVICE_TIMEOUT
            -2 -> FeatureNotSupportedException()
            -1 -> ClientConnectException(responseCode)    //SERVICE_DISCONNECTED
            // Only 0 maps to null, so every other code, including unlisted ones, produces an
            // exception.
            0 -> null
            1 -> UserCancelException()
            2 -> ClientConnectException(responseCode)    //SERVICE_UNAVAILABLE
            3 -> PurchaseFailException(responseCode)
            4 -> PurchaseFailException(responseCode)
            5 -> PurchaseFailException(responseCode)
            // Uses the same exception type that startPay throws when checkAllOrderNotDuplicate
            // refuses a purchase.
            7 -> DuplicatePurchaseException()
            8 -> PurchaseFailException(responseCode)
            else -> PayException(responseCode, "Unknown error")
        }
    }

}
