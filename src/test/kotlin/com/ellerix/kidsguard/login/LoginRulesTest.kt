package com.ellerix.kidsguard.login

import com.ellerix.kidsguard.login.viewmodel.LoginViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The e-mail and password rules of the sign-up form. */
class LoginRulesTest {
    private val model = LoginViewModel()

    @Test
    fun emailRule() {
        assertTrue(model.checkEmail("mum2@mail.example.com"))
        assertTrue(model.checkEmail("pat.lee+kids@my-mail.example.com"))
        assertFalse(model.checkEmail(null))
        assertFalse(model.checkEmail("mum@example"))
        assertFalse(model.checkEmail("mum@exa^mple.com"))
        assertFalse(model.checkEmail("_mum@example.com"))
    }

    @Test
    fun passwordRule() {
        assertFalse(model.checkPwd("12345"))
        assertTrue(model.checkPwd("123456"))
        assertTrue(model.checkPwd("1234567890123456"))
        assertFalse(model.checkPwd("12345678901234567"))
        assertFalse(model.checkPwd("abc 1234"))
    }
}
