package uk.co.brilevia.costa.costa.features.order.banner

import androidx.fragment.app.FragmentManager
import app.fragment.callback.FragmentActionListener

class OrderInFlightBannerLauncher : FragmentActionListener {
    /**
     * Showing is idempotent per container, so this listener may fire more than once without
     * duplicating the banner.
     */
    override fun onFragmentAction(fragmentManager: FragmentManager, containerViewId: Int) {
        OrderInFlightBannerFragment.show(fragmentManager, containerViewId)
    }
}
