package com.ellerix.kidsguard.pay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.testing.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The buy page (route /pay/buy): plans from the server, purchase through Google Play, order created and reported. */
@RunWith(RobolectricTestRunner::class)
class BuyProductTest {

    private fun vip() = runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.subscription.is_vip

    private fun waitForToast(text: String) = Host.waitUntil(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun unpaidUntilATestPurchase_thenTheOrderIsReportedAndTheAccountIsVip() {
        val server = Host.signedIn()
        BillingStandIn.reset()
        listOf("kidsguard_monthly", "kidsguard_quarterly", "kidsguard_yearly").forEach {
            BillingStandIn.addProduct(it, "subs", "$9.99", "USD", it)
        }

        val page = Robolectric.buildActivity(BuyProductActivity::class.java).setup().get()
        val plans = page.findViewById<RecyclerView>(R.id.rv_list)
        Host.waitUntil("the plans") { plans.adapter?.itemCount == 3 }
        // the recommended plan (12 months) is chosen at first
        assertTrue(page.findViewById<TextView>(R.id.tv_buy_product_desc).text.startsWith("Renews every 365 days"))
        // a tap on a row chooses its plan
        val quarterly = plans.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_click)
        assertTrue(Host.canTap(quarterly))
        quarterly.performClick()
        assertTrue(page.findViewById<TextView>(R.id.tv_buy_product_desc).text.startsWith("Renews every 90 days"))

        page.findViewById<View>(R.id.btn_buy).performClick()
        waitForToast("You canceled the purchase.")
        assertEquals(0, vip())

        BillingStandIn.setNextPurchase("kidsguard_quarterly", "GPA.0001", "purchase-token-1")
        page.findViewById<View>(R.id.btn_buy).performClick()
        waitForToast("Purchased successfully")
        Host.waitUntil("the account refreshed, still signed in") { UserManager.getInstance().getUserInfo().isVip == 1 }
        assertEquals(1, vip())
    }
}
