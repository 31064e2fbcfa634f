/*
 * Describes each state view a StateViewController can show, with the layout to inflate and the
 * data to bind into it.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.view.View
import androidx.annotation.LayoutRes
import app.resources.ids.LayoutIds
import app.resources.ids.LayoutIds as CommonLayoutIds
import app.resources4.ErrorCodes

/**
 * Each state supplies the layout resource that StateViewController inflates for it.
 */
sealed class ViewState(@LayoutRes val layout: Int) {

    /**
     * The listener is attached to the retry button in the error layout.
     */
    data class ErrorState(val listener: View.OnClickListener) : ViewState(LayoutIds.errorLayout)

    /**
     * The loading message is a string resource set on the layout's message text.
     */
    data class LoadingState(val loadingMessage: Int) : ViewState(CommonLayoutIds.loadingLayout)

    /**
     * Content states fill a heading text and a primary text from string resources; the nested
     * objects differ only in those resources and their layout.
     */
    sealed class ContentState(
        val heading: Int,
        val primary: Int,
        layout: Int
    ) : ViewState(layout) {

        object NoResultsState : ContentState(
            heading = ErrorCodes.noResultsHeading,
            primary = ErrorCodes.noResultsPrimary,
            layout = LayoutIds.contentLayout
        )

        /**
         * Only this state uses the no-location layout; the other content states share the content
         * layout.
         */
        object NoLocationState : ContentState(
            heading = ErrorCodes.noLocationHeading,
            primary = ErrorCodes.noLocationPrimary,
            layout = LayoutIds.noLocationLayout
        )

        object ServiceUnavailableState : ContentState(
            heading = ErrorCodes.serviceUnavailableHeading,
            primary = ErrorCodes.serviceUnavailablePrimary,
            layout = LayoutIds.contentLayout
        )

        object ClosedState : ContentState(
            heading = ErrorCodes.closedHeading,
            primary = ErrorCodes.closedPrimary,
            layout = LayoutIds.contentLayout
        )
    }
}
