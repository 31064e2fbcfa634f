/*
 * Turns a placed order into a footer state, or null when its status is UNKNOWN. In-progress
 * statuses embed the check-in state from the injected CheckInStateMapper. Finished orders always
 * use NoCheckIn and derive their button flags from the items' SKUs. Each FooterState subtype
 * computes the base visibility flags in its constructor, so they are fixed once the state is
 * created.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import androidx.annotation.StringRes
import logging.Logger
import app.resources6.ResourceIdsSecondary
import uk.co.brilevia.costa.costa.features.placedorder.CheckInStateMapper.CheckInState
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class OrderFooterStateMapper(
    private val getCheckInFooterStateUseCase: CheckInStateMapper
) {

    fun createFooterState(
        shouldDisplaySecondaryDirectionsButton: Boolean,
        shouldShowLoading: Boolean,
        order: PlacedOrder
    ): FooterState? =

        when (order.status) {
            // Pending, processing and received orders share the track title and pass the order's
            // table flag through as isOtt.
            PlacedOrder.OrderStatus.PENDING,
            PlacedOrder.OrderStatus.PROCESSING,
            PlacedOrder.OrderStatus.RECEIVED ->
                FooterState.OrderInProgress(
                    getCheckInFooterStateUseCase.resolveCheckInState(
                        shouldDisplaySecondaryDirectionsButton,
                        shouldShowLoading,
                        order
                    ),
                    order.isCsd,
                    order.isTableOrder,
                    footerTitle = ResourceIdsSecondary.order_details_footer_title_track
                )
            // In delivery, isOtt is always false, so collection info shows unless the check-in was
            // missed. The title switches to the received string.
            PlacedOrder.OrderStatus.IN_DELIVERY ->
                FooterState.OrderInProgress(
                    getCheckInFooterStateUseCase.resolveCheckInState(
                        shouldDisplaySecondaryDirectionsButton,
                        shouldShowLoading,
                        order
                    ),
                    order.isCsd,
                    false,
                    footerTitle = ResourceIdsSecondary.order_details_footer_title_received
                )

            // Arguments are passed by position: the blank-SKU result, NoCheckIn, isCsd, then
            // isTableOrder as isOTT.
            PlacedOrder.OrderStatus.COMPLETE,
            PlacedOrder.OrderStatus.CANCELED ->
                FooterState.OrderNotInProgress(
                    order.items.hasBlankSku(),
                    CheckInState.NoCheckIn,
                    order.isCsd,
                    order.isTableOrder
                )
            // Logs the status at debug level and produces no footer.
            PlacedOrder.OrderStatus.UNKNOWN -> {
                Logger.instance.d("Status unknown [${order.status}]")
                null
            }
        }

    /**
     * This returns true if any item's SKU is empty. A whitespace-only SKU is not empty, and an
     * empty item list gives false.
     */
    private fun List<Cart.Item>.hasBlankSku(): Boolean =
        this.any { it.sku.isEmpty() }

    sealed class FooterState(
        val isCollectionInfoVisible: Boolean,
        val isPrimaryDirectionsButtonVisible: Boolean,
        val isReorderButtonVisible: Boolean,
        val showFooterTitle: Boolean,
        val footerTitleTextRes: Int?,
        val hideFooter: Boolean = false
    ) {
        abstract val checkInFooterState: CheckInState

        /**
         * For example, isCsd false, isOtt false and NoCheckIn show collection info and primary
         * directions, with the reorder button and title hidden. Setting isCsd true hides the
         * directions button and shows the title.
         */
        data class OrderInProgress(
            override val checkInFooterState: CheckInState,
            val isCsd: Boolean,
            val isOtt: Boolean,
            @StringRes val footerTitle: Int?
        ) : FooterState(
            !isOtt && checkInFooterState != CheckInState.MissedCheckIn,
            !isCsd && !isOtt && checkInFooterState == CheckInState.NoCheckIn,

            false,
            showFooterTitle = isCsd,
            footerTitleTextRes = footerTitle,
            hideFooter = false
        )

        /**
         * hideFooter follows isCsd. For example, isSkuEmpty false, NoCheckIn and isOTT false show
         * the reorder button and hide directions. Setting isSkuEmpty true swaps both of them.
         */
        data class OrderNotInProgress(
            val isSkuEmpty: Boolean,
            override val checkInFooterState: CheckInState = CheckInState.NoCheckIn,
            val isCsd: Boolean = false,
            val isOTT: Boolean
        ) : FooterState(
            isCollectionInfoVisible = false,

            isPrimaryDirectionsButtonVisible = isSkuEmpty && checkInFooterState == CheckInState.NoCheckIn,
            isReorderButtonVisible = !isSkuEmpty && checkInFooterState == CheckInState.NoCheckIn && !isOTT,
            showFooterTitle = false,
            footerTitleTextRes = null,
            hideFooter = isCsd
        )
    }
}
