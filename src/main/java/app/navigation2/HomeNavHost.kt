/*
 * Looks up the NavController of HomeActivity's nav host fragment by ViewIds.navHostFragment; the
 * !! throws NullPointerException when no fragment with that id is found.
 */
package app.navigation2

import androidx.navigation.fragment.NavHostFragment
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.features.home.HomeActivity

abstract class HomeNavHost {

    companion object {

        fun findNavController(homeActivity: HomeActivity) =
            NavHostFragment.findNavController(
                homeActivity.supportFragmentManager
                    .findFragmentById(ViewIds.navHostFragment)!!,
            )
    }
}
