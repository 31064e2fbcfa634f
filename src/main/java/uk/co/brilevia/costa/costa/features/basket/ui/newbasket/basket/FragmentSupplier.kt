/*
 * Wraps a fixed fragment as a function that returns the same instance on each call.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
