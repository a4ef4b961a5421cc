package com.ellerix.kidsguard.data.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Shows the app update dialog (route RoutePath.Module_Main.UPDATE).
 */
interface UpdateService : IProvider {
    fun showUpdate(context: Context, version: String, content: String)
}
