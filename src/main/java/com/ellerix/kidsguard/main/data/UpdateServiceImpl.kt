package com.ellerix.kidsguard.main.data

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.data.router.UpdateService
import com.ellerix.kidsguard.main.dialog.UpdateDialog

/**
 * Shows the update dialog for a newer version (at most once a day unless the update is forced).
 */
@Route(path = RoutePath.Module_Main.UPDATE)
class UpdateServiceImpl : UpdateService {
    override fun showUpdate(context: Context, version: String, content: String) {
        UpdateDialog(context, version, content).shows()
    }

    override fun init(context: Context) {
    }
}
