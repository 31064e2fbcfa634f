/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
