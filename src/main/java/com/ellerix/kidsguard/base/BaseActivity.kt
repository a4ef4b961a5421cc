package com.ellerix.kidsguard.base

import android.os.Bundle

/**
 * An activity with a plain layout resource: setLayoutID() is set as the content, then initView().
 */
abstract class BaseActivity : BasActivity() {

    abstract fun setLayoutID(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutID())
        initView()
    }
}
