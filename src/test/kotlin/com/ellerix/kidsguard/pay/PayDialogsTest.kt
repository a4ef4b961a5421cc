package com.ellerix.kidsguard.pay

import android.view.View
import android.widget.TextView
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.pay.dialog.ExpiredSoonDialog
import com.ellerix.kidsguard.pay.dialog.VipDialog
import com.ellerix.kidsguard.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The VIP dialog (trial texts) and the expired-soon dialog, shown at most once a day. */
@RunWith(RobolectricTestRunner::class)
class PayDialogsTest {

    @Test
    fun vipDialogOpensTheBuyPage_expiredSoonShowsOncePerDay() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val vip = VipDialog(activity).setBuyBtnText("Try free").setDayPriceText("$0.13/day")
        vip.show()
        assertEquals("Try free", vip.findViewById<TextView>(R.id.tv_buy).text.toString())
        val buy = vip.findViewById<View>(R.id.cd_bg)
        assertTrue(Host.canTap(buy))
        buy.performClick()
        assertEquals(BuyProductActivity::class.java.name, Host.nextStartedActivity().component!!.className)
        assertFalse(vip.isShowing)

        val soon = ExpiredSoonDialog(activity).setExpiredSoonDay(3)
        soon.show()
        assertTrue(soon.isShowing)
        assertEquals(activity.getString(R.string.expired_soon_dialog_title, "3"), soon.findViewById<TextView>(R.id.tv_title).text.toString())
        soon.dismiss()
        val again = ExpiredSoonDialog(activity).setExpiredSoonDay(3)
        again.show()
        assertFalse(again.isShowing)
    }
}
