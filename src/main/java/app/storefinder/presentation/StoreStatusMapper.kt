/*
 * Works out a store's status and status text for the store finder. statusFor picks a status family
 * by selection type and hands off to one of two private mappers. Both mappers run the same ordered
 * checks: closed, then collect unavailable, then open with today's collect hours formatted by
 * TodayOpeningHoursFormatter. ALL and OTT_ONLY produce no status.
 */
package app.storefinder.presentation

import app.location.StoreStatus
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.storefinder2.StoreSummary as Store
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class StoreStatusMapper(
    private val stringProvider: StringProvider,
    private val formatTodayCollectHoursUseCase: TodayOpeningHoursFormatter,
) {

    /**
     * The pair's second element is the status text, either a resolved string resource or formatted
     * opening hours.
     */
    fun statusFor(store: Store, selectionType: SelectionType): Pair<StoreStatus, String>? {
        // Only brarevel selection takes the brarevel statuses; collect-only and CSD-only share the
        // collect statuses.
        val isCollectOperatingHoursAvailable = selectionType == SelectionType.BRAREVEL_ONLY

        return when (selectionType) {
            SelectionType.COLLECT_ONLY,
            SelectionType.CSD_ONLY,
            SelectionType.BRAREVEL_ONLY,
            -> if (isCollectOperatingHoursAvailable) {
                brarevelStatus(store)
            } else {
                collectStatus(store)
            }

            SelectionType.ALL,
            SelectionType.OTT_ONLY,
            -> null
        }
    }

    /**
     * The checks run in order, so a store that is closed and also lacks collect gets the closed
     * text. Both failure cases share CLOSED_OR_NO_COLLECT and differ only in their text.
     */
    private fun collectStatus(store: Store): Pair<StoreStatus, String>? {
        return when {
            !store.isOpen() ->
                StoreStatus.CLOSED_OR_NO_COLLECT to
                    stringProvider.getString(ErrorCodes.storeClosed)
            !store.isCollectAvailable() ->
                StoreStatus.CLOSED_OR_NO_COLLECT to
                    stringProvider.getString(ErrorCodes.collectUnavailable)
            store.isOpen() -> {
                // Hours come from the collect operating hours for the time provider's current
                // weekday, so on a Monday the text is openMon - closeMon.
                val hours = store.getCollectOperatingHours()
                StoreStatus.COLLECT_AVAILABLE to
                    formatTodayCollectHoursUseCase.formatTodayHours(hours)
            }
            else -> null
        }
    }

    /**
     * Same checks as collectStatus, but mapped to the brarevel status values.
     */
    private fun brarevelStatus(store: Store): Pair<StoreStatus, String>? {
        return when {
            !store.isOpen() ->
                StoreStatus.BRAREVEL_CLOSED to
                    stringProvider.getString(ErrorCodes.storeClosed)
            !store.isCollectAvailable() ->
                StoreStatus.BRAREVEL_CLOSED to
                    stringProvider.getString(ErrorCodes.collectUnavailable)
            store.isOpen() -> {
                val hours = store.getCollectOperatingHours()
                StoreStatus.BRAREVEL_AVAILABLE to
                    formatTodayCollectHoursUseCase.formatTodayHours(hours)
            }
            else -> null
        }
    }
}
