/*
 * Runs the paid upgrade screen: it loads the product list from the server, shows a fixed grid of
 * feature icons, and drives the store billing flow. A buy tap takes the selected product from the
 * list adapter and hands it, with every listed store id, to the pay client. A successful billing
 * result goes to checkOrder, which creates a server order, reports the purchase token and then
 * refreshes the user's profile through payOk. Billing failures go to handleException, which turns
 * them into toasts or the store update dialog. Buying does nothing until the product request has
 * filled mAdapter.
 */
package com.ellerix.kidsguard.pay.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.views.LoginClickableSpan
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.R
import com.ellerix.kidsguard.pay.adapter.ItemPlyAdapter
import com.ellerix.kidsguard.pay.adapter.PayFunctionAdapter
import com.ellerix.kidsguard.pay.data.CGOrder
import com.ellerix.kidsguard.pay.data.CGPurchaseParams
import com.ellerix.kidsguard.pay.data.DuplicatePurchaseException
import com.ellerix.kidsguard.pay.data.FeatureNotSupportedException
import com.ellerix.kidsguard.pay.data.PayException
import com.ellerix.kidsguard.pay.data.PayFactory
import com.ellerix.kidsguard.pay.data.ProductAbsentException
import com.ellerix.kidsguard.pay.data.PurchaseFailException
import com.ellerix.kidsguard.pay.data.PurchaseStateException
import com.ellerix.kidsguard.pay.data.UserCancelException
import com.ellerix.kidsguard.pay.data.api.PayApi
import com.ellerix.kidsguard.pay.data.bean.PayFunctionBean
import com.ellerix.kidsguard.pay.data.bean.ProductDataBean
import com.ellerix.kidsguard.pay.databinding.ActivityBuyProductBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import service.FirebaseAnalyticsUtil

@Route(path = RoutePath.Module_Pay.BUY_PAGE)
class BuyProductActivity : BaseMVVMActivity() {

    private lateinit var mBinding : ActivityBuyProductBinding
    /**
     * Created on first access, which is the init call at the end of initView, so the client is
     * ready before any buy tap can reach startPay.
     */
    private val mPayClient by lazy { PayFactory.getPayClient() }
    private var mAdapter: ItemPlyAdapter? = null
    /**
     * One scope shared by buy taps, order checking and the profile refresh, so those coroutines
     * all run on the main dispatcher.
     */
    private val mMainScope by lazy { MainScope() }

    /**
     * Built once, the first time a FeatureNotSupportedException needs it. Later failures reuse the
     * same dialog and its listener.
     */
    private val upgradeDialog by lazy {
        val alertDialog = CommonDialog(this)
        alertDialog.setTvTitle(R.string.need_update_google_version)
        alertDialog.setTvOk(R.string.go_updating)
        alertDialog.setTvCancel(R.string.cancel)
        alertDialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                try {
                    val uri = Uri.parse("http://play.google.com/store")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Pinning the Play Store package means the intent can only open that app. If
                    // it is absent, startActivity throws, and the catch shows the failure toast
                    // instead of crashing.
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    toast(R.string.failed_to_connect)
                }
                // Dismissed in both the success and failure paths, so the dialog never stays open
                // after OK.
                alertDialog.dismiss()
            }

            override fun cancel() {
                alertDialog.dismiss()
            }
        })

        alertDialog
    }

    override fun setRootLayout(): View {
        mBinding = ActivityBuyProductBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        setTranslucentStatus(this)
        FirebaseAnalyticsUtil.report("Purchase_Page_Conversion", "Entry_Android")
        mBinding.tvPolicy.text = setCheckDescriptionText()
        mBinding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.toolbar.setOnClickListener {
            finish()
        }
        mBinding.btnBuy.setOnClickListener {
            mMainScope.launch { clickPremium() }
        }

        // The product request runs in a fresh MainScope rather than mMainScope. The loading
        // indicator is hidden on both the success and error branches.
        MainScope().launch {
            showLoading()
            val result = Api.with(PayApi::class.java).getProducts()
            result.success {
                Log.i("gong","getProducts:" + it)
                // Products arrive in server order; setAdapter re-sorts them and picks the default
                // selection.
                setAdapter(it.product_data)
                hideLoading()

            }.error { code, msg ->
                Log.i("gong","getProducts error:" + msg)

                toast(msg)
                hideLoading()

            }
        }



        initFunction()
        mPayClient.init(this)
    }


    /**
     * Builds the consent sentence from a format string with two link words, finds each word in the
     * result and makes it clickable. For "Privacy Policy and EULA", the privacy span covers 0 to
     * 14 and the EULA span covers 19 to 23.
     */
    private fun setCheckDescriptionText(): SpannableString {
        val strPrivacy = getString(R.string.privacy_policy)
        val strEula = getString(R.string.eula)
        //点击条款的表达式(规则)
        val privacyRuleList =
            String.format(getString(R.string.privacy_policy_and_eula), strPrivacy, strEula)
        val spannable = SpannableString(privacyRuleList)

        // Regex takes the localized word as a pattern. If the word is not found, the start falls
        // back to 0.
        val privacyStartIndex = Regex(strPrivacy).find(privacyRuleList)?.range?.first ?: 0//将点击一处的变色
        val privacyEndIndex = (Regex(strPrivacy).find(privacyRuleList)?.range?.last ?: 14) + 1//后面加1才包括，是一个左闭右开的状态

        spannable.setSpan(
            object : LoginClickableSpan(this, R.color.pay_eula) {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    // The target URL comes from AppConfigManager at click time, not when the span
                    // is built.
                    intent.data = Uri.parse(AppConfigManager.instance.privacyPolicy)
                    startActivity(intent)
                }
            },
            privacyStartIndex, privacyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // If the EULA word is not found, the span falls back to 18 to 23, that is 22 + 1.
        val eulaStartIndex = Regex(strEula).find(privacyRuleList)?.range?.first ?: 18//将点击二处的变色
        val eulaEndIndex = (Regex(strEula).find(privacyRuleList)?.range?.last ?: 22) + 1

        spannable.setSpan(
            object : LoginClickableSpan(this, R.color.pay_eula) {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(AppConfigManager.instance.EULA)
                    startActivity(intent)
                }
            },
            eulaStartIndex, eulaEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }



    /**
     * Sorts the products by ascending sort value and picks the default selection before binding.
     * The first call creates the adapter; later calls only reset the selection and the data.
     */
    fun setAdapter(itemList: List<ProductDataBean.ProductData>) {

        val list = itemList.sortedBy {
            it.sort
        }
        // the last recommended product is selected by default
        var defaultSelect = 0
        list.forEachIndexed{ index, productData ->
            if (productData.is_recommend == 1){
                defaultSelect = index
                // Returning from the lambda only skips to the next element; it does not stop the
                // loop. So with recommended items at indices 1 and 3, defaultSelect ends at 3.
                // With none, it stays 0.
                return@forEachIndexed
            }
        }

        if (mAdapter == null) {
            // The selection callback copies the chosen product's buy_tips into the description
            // under the list. A null second argument leaves the text unchanged.
            mAdapter = ItemPlyAdapter(this){
                item, lp ->
                if (lp == null ) return@ItemPlyAdapter
                mBinding.tvBuyProductDesc.text = lp.buy_tips
            }
            // The position is set before setListData, so the first bind already highlights the
            // default item.
            mAdapter!!.mSelectPosition = defaultSelect
            mAdapter?.setListData(list)
            mBinding.rvList.adapter = mAdapter

        } else {
            mAdapter?.mSelectPosition = defaultSelect
            mAdapter?.setListData(list)
        }
    }

    /**
     * Six features are split into two rows of three. Shown in a three-column grid, topList fills
     * the first row and bottomList the second.
     */
    private fun initFunction() {
        //第一行
        val topList = ArrayList<PayFunctionBean>()
        topList.add(
            PayFunctionBean(
                R.string.pay_function_lock_screen,
                R.drawable.ic_activity_vip_icon_lock
            )
        )
        topList.add(
            PayFunctionBean(
                R.string.pay_function_geofence,
                R.drawable.ic_activity_vip_icon_fence
            )
        )
        topList.add(
            PayFunctionBean(
                R.string.pay_function_capture_screen,
                R.drawable.ic_activity_vip_icon_capture
            )
        )
        //第二行
        val bottomList = ArrayList<PayFunctionBean>()
        bottomList.add(
            PayFunctionBean(
                R.string.pay_function_app_block,
                R.drawable.ic_activity_vip_icon_app
            )
        )
        bottomList.add(
            PayFunctionBean(
                R.string.pay_function_call_filter,
                R.drawable.ic_activity_vip_icon_call
            )
        )
        bottomList.add(
            PayFunctionBean(
                R.string.pay_function_more,
                R.drawable.ic_activity_vip_icon_more
            )
        )

        val all = arrayListOf<PayFunctionBean>().apply {
            addAll(topList)
            addAll(bottomList)
        }
        val adapter = PayFunctionAdapter(this, all)
        mBinding.rvFunction.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvFunction.adapter = adapter
    }


    //-------------------支付回调 start-------------------------

     suspend fun clickPremium() {
        // Returns without feedback if the adapter does not exist yet or nothing is selected, for
        // example while the products are still loading.
        val checkData = mAdapter?.getSelectedItem() ?: return
         val list = mAdapter?.getListData()
         val productsArray = list?.map { it.android_id }?.toTypedArray()

         // This is null only when the adapter's list is null, because map never returns null on a
         // real list.
         productsArray ?: let {
             toast(getString(R.string.alert_pay_obtain_item_fail))
             return
         }

        showLoading()
        // The purchase names the selected store id, and the array carries every listed store id
        // alongside it.
        val cGPurchaseParams = CGPurchaseParams(
            checkData.android_id,
            productsArray
        )


        // On success, the server-side product id (checkData.id), not the store id, is passed on
        // with the billing order. Each failure goes to handleException, which hides the loading
        // indicator.
        mPayClient.startPay(this, cGPurchaseParams,  {
            checkOrder(checkData.id.toString(), it)
        }, ::handleException)
    }

    /**
     * 校验完成
     */
    private fun checkOrder(product_id: String, cgOrder: CGOrder) {
        // Makes two server calls in sequence: createOrder returns order_sn, and that number is
        // sent with the package name, the purchase token and the store product id. Without
        // order_sn, no report is made and the loading indicator is cleared here.
        mMainScope.launch {
            val createOrderResult = Api.with(PayApi::class.java).createOrder(product_id)
            val orderSN = createOrderResult.data?.order_sn
            if (orderSN == null) {
                hideLoading()
                toast(getString(R.string.alert_pay_connect_google_service_fail))
                return@launch
            }

            val reportResult = Api.with(PayApi::class.java).reportGoogleOrder(packageName,orderSN,cgOrder.purchaseToken,cgOrder.productId)
            reportResult.success {
                toast("Purchased successfully")
                hideLoading()
                // The profile is reloaded so the new subscription state reaches UserManager.
                payOk()  //刷新用户信息
                tagBuy(true)
            }.error { code, msg ->
                toast(msg)
                hideLoading()
                tagBuy(false)
                // Code 48011 still refreshes the profile as if the purchase succeeded. Code 48012
                // opens an already-owned dialog whose two buttons just close it.
                when(code){
                    48011 -> {
                        payOk()  //刷新用户信息
                    }
                    48012 -> {

                        val alertDialog = CommonDialog(this@BuyProductActivity)
                        alertDialog.setTvTitle(R.string.pay_already_owned)
                        alertDialog.setOnclickListener(object : CommonDialog.OnClickListener{
                            override fun ok() {
                                alertDialog.dismiss()
                            }
                            override fun cancel() {
                                alertDialog.dismiss()
                            }
                        })
                        alertDialog.show()

                    }
                    else -> { toast(msg) }
                }
            }
        }
    }


    /**
     * Logs the conversion and posts "unbind_device" through RuleUpdateHelper. It then reloads the
     * login info and, when user_info is present, pushes its profile and subscription fields into
     * UserManager. An error from the refresh is ignored.
     */
    fun payOk(){
        FirebaseAnalyticsUtil.report("Purchase_Page_Conversion", "Purchase_Android")
        RuleUpdateHelper.postData("unbind_device")
        mMainScope.launch {
            val res = Api.with(PayApi::class.java).refreshLoginInfo()
            res.success {
                val user_info = it.user_info
                user_info?.let {
                    UserManager.getInstance().updateUserInfo(
                        user_info.user_nickname,
                        user_info.avatar,
                        user_info.user_login,
                        user_info.subscription.product_name,
                        user_info.subscription.is_vip,
                        user_info.subscription.expired_time,
                        user_info.subscription.is_auto_renewal,
                        user_info.subscription.min_average_price,
                        user_info.user_email,
                        user_info.distance_unit_type
                    )
                }
            }
        }
    }



    /**
     * Loading is hidden first because this is the end of the billing flow for every failure. Any
     * PayException not matched by the listed types gets the generic connection-failure message.
     */
    private fun handleException(exception: PayException) {
        hideLoading()
        when (exception) {
            is FeatureNotSupportedException -> {
                // Only this case offers the store update dialog. The other cases just show a
                // toast.
                upgradeDialog.show()
            }
            is PurchaseStateException -> {
                toast(getString(R.string.alert_pay_obtain_item_fail))
            }
            is DuplicatePurchaseException -> {
                toast(getString(R.string.alert_pay_already_owned))
            }
            is ProductAbsentException -> {
                toast(getString(R.string.alert_pay_obtain_item_fail))
            }
            is UserCancelException -> {
                toast("You canceled the purchase.")
            }
            is PurchaseFailException->{
                toast("Purchase was not finished.")
            }
            else -> {
                toast(getString(R.string.alert_pay_connect_google_service_fail))
            }
        }
    }

    fun tagBuy(isSuccess:Boolean){
    }

//-------------------支付回调 end-------------------------
    override fun initViewModel(): Nothing? {
        // This screen has no view model; the base class receives null.
        return null
    }
    override fun isImmersiveStatusBar(): Boolean {
        return false
    }
}
