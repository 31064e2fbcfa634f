// Stand-in for androidx.navigation:navigation-ui (NavigationUI), which no registry serves at the
// versions tried. Only setupWithNavController(BottomNavigationView, NavController), the member the
// app calls: a tab tap navigates to the destination of the tab's id, and each destination change
// checks the tab whose id is that destination or one of its parents.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

object NavigationUI {

    @JvmStatic
    fun setupWithNavController(navigationBarView: BottomNavigationView, navController: NavController) {
        navigationBarView.setOnNavigationItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
        val weakReference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
                val view = weakReference.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
                }
            }
        })
    }

    private fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        // No transition animations are set and every tab pops back to the start destination, where
        // the library adds its default animations and skips the pop for items in the secondary
        // menu category.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
