/*
 * Answers a fragment action by showing the banner inside the source fragment's child fragment
 * manager, using fragmentCallId as the container view id.
 */
package uk.co.brilevia.costa.costa.features.order.banner

import androidx.fragment.app.Fragment
import app.fragment.callback.FragmentActionListener
import javax.inject.Inject

class OrderInFlightBannerLauncher @Inject constructor() : FragmentActionListener {
    override fun onFragmentAction(sourceFragment: Fragment, fragmentCallId: Int) {
        OrderInFlightBannerFragment.show(sourceFragment.childFragmentManager, fragmentCallId)
    }
}
