/*
 * Builds, for each selection type, the set of view states the store finder can show. The set holds
 * a loading state with its message, an error state whose action calls the given callback, and one
 * content state for the empty or unavailable case. Each call makes a new array and a new error
 * state wrapping the callback, always in the order loading, error, content.
 */
package app.storefinder.presentation

import app.resources4.ErrorCodes
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.presentation.ViewState

class StoreFinderItemsFactory {

    private fun csdOnlyItems(onError: () -> Unit): Array<ViewState> {
        return arrayOf(
            ViewState.LoadingState(ErrorCodes.findingStores),
            ViewState.ErrorState { onError() },
            ViewState.ContentState.ServiceUnavailableState,
        )
    }

    /**
     * Only ALL uses the all-stores loading text, and it pairs that with the no-location content
     * state rather than a no-results one.
     */
    private fun allItems(onError: () -> Unit): Array<ViewState> {
        return arrayOf(
            ViewState.LoadingState(ErrorCodes.findingAllStores),
            ViewState.ErrorState { onError() },
            ViewState.ContentState.NoLocationState,
        )
    }

    private fun collectOnlyItems(onError: () -> Unit): Array<ViewState> {
        return arrayOf(
            ViewState.LoadingState(ErrorCodes.findingStores),
            ViewState.ErrorState { onError() },
            ViewState.ContentState.NoResultsState,
        )
    }

    private fun brarevelOnlyItems(onError: () -> Unit): Array<ViewState> {
        return arrayOf(
            ViewState.LoadingState(ErrorCodes.findingStores),
            ViewState.ErrorState { onError() },
            ViewState.ContentState.ClosedState,
        )
    }

    /**
     * Content states by type: CSD_ONLY gets service unavailable, COLLECT_ONLY no results,
     * BRAREVEL_ONLY closed, and ALL no location. OTT_ONLY throws IllegalStateException.
     */
    fun itemsFor(selectionType: SelectionType, onErrorCallback: () -> Unit): Array<ViewState> {
        return when(selectionType) {
            SelectionType.CSD_ONLY -> csdOnlyItems(onErrorCallback)
            SelectionType.COLLECT_ONLY -> collectOnlyItems(onErrorCallback)
            SelectionType.BRAREVEL_ONLY -> brarevelOnlyItems(onErrorCallback)
            SelectionType.ALL -> allItems(onErrorCallback)
            SelectionType.OTT_ONLY -> error("User should not be able to select OTT order from Store Finder")
        }
    }

}
