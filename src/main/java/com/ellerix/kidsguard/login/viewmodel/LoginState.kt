package com.ellerix.kidsguard.login.viewmodel

import androidx.annotation.StringRes

/**
 * A state of the sign-in page for LoginActivity: 17 no network, 272 / 288 / 304 e-mail, password,
 * confirmation tips, 320 e-mail already registered, 352 / 368 show / hide loading, 512 signed in,
 * 528 a message.
 */
data class LoginState(val type: Int, @StringRes val stringRes: Int = 0)
