/*
 * Maps a basket's selected fulfilment method to an offer choice and channel type. Every branch
 * gives OfferChoice.Pending, so only the channel varies: eat-in is Premium, Brarevel is Standard,
 * and take-away depends on whether a delivery address is set.
 */
package app.provider2

import javax.inject.Inject
import app.basket.BasketState
import app.basket.selectedFulfilmentMethod
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.mapping.Mapper

internal class FulfilmentMethodMapper @Inject constructor() : Mapper<BasketState, Pair<OfferChoice, ChannelType>> {

    override fun map(value: BasketState): Pair<OfferChoice, ChannelType> =
        when (value.selectedFulfilmentMethod()) {
            is BasketState.FulfilmentMethod.EatIn -> OfferChoice.Pending to ChannelType.Premium
            is BasketState.FulfilmentMethod.Brarevel -> OfferChoice.Pending to ChannelType.Standard
            is BasketState.FulfilmentMethod.TakeAway -> when {
                // Take-away with csd set maps to InStore; without it, the result is Online.
                value.hasDeliveryAddress -> OfferChoice.Pending to ChannelType.InStore
                else -> OfferChoice.Pending to ChannelType.Online
            }
            // With no fulfilment method selected, error() throws IllegalStateException, so callers
            // must select one before mapping.
            null -> error("Basket state must have fulfilment method selection")
        }

    private val BasketState.hasDeliveryAddress: Boolean
        get() = csd != null

    /** The mapping as the checkout's voucher use cases call it. */
    operator fun invoke(value: BasketState) = map(value)
}
