package app.ui.overlay

import android.graphics.Color
import android.view.View

import androidx.core.view.isVisible

import app.resources6.ViewIds

/**
 * Provides access to overlayed loading state on the screen
 */
class LoadingOverlay {

    /**
     * @return a callback to restore backgroundColor
     */
    fun hideLoadingView(view: View, backgroundColor: Int): (() -> Unit)? {
        // Without an overlay container nothing is changed and no restore callback is returned.
        if (view.findViewById<View>(ViewIds.overlayContainer) == null) {
            return null
        }
        view.setBackgroundColor(Color.TRANSPARENT)

        // Only a currently visible loading view is hidden, so the restore callback never shows one
        // that was hidden before.
        val hiddenView = view?.findViewById<View>(ViewIds.loadingView)?.takeIf { it.isVisible }
        hiddenView?.visibility = View.GONE

        // The restore callback always resets the background, even when no loading view was hidden.
        return {
            hiddenView?.visibility = View.VISIBLE
            view.setBackgroundColor(backgroundColor)
        }
    }
}
