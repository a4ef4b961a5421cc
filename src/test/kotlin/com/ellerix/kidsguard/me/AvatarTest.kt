package com.ellerix.kidsguard.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.me.acivity.AccountActivity
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A new avatar picked from the gallery and cropped is uploaded, and the account keeps its session. */
@RunWith(RobolectricTestRunner::class)
class AvatarTest {

    @Test
    fun pickedAndCroppedAvatarIsUploaded() {
        val server = Host.signedInWithProfile()
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        page.findViewById<View>(R.id.iv_profile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ablum).performClick()

        // the gallery hands back a picture of its own, then ucrop its cropped copy
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(page.contentResolver).registerInputStream(picture, png.inputStream())
        val pick = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        val crop = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(cropped.path!!).writeBytes(png)
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))

        Host.waitUntil("the avatar to be saved") { ShadowToast.getTextOfLatestToast() == "Saved successfully." }
        val avatar = runBlocking { Api.with(LoginApi::class.java).refreshLoginInfo() }.data!!.user_info!!.avatar
        assertTrue(avatar.endsWith(".png"))
        assertEquals(avatar, UserManager.getInstance().getUserInfo().profile)
        assertEquals(server.tokenOf("mum@example.com"), Api.token)
    }
}
