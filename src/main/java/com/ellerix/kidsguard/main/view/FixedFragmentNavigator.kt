package com.ellerix.kidsguard.main.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The fragment navigator of the main page's tabs, without a NavHostFragment: the tabs' fragments
 * go into the container with this id.
 */
@Navigator.Name("fixed_fragment")
class FixedFragmentNavigator(private val context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId) {

    /**
     * A NavController of the activity that navigates with this navigator; the bottom bar keeps the
     * selected tab in step with the destination.
     */
    fun initNavController(bnv: BottomNavigationView): NavController {
        val activity = context as FragmentActivity
        return NavHostController(context).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(this@FixedFragmentNavigator)
            addOnDestinationChangedListener { _, destination, _ ->
                bnv.menu.findItem(destination.id)?.isChecked = true
            }
        }
    }
}
