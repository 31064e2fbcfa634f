package soltatro

import javax.inject.Inject
import app.basket.BasketState
import app.basket.model.PotentialPointsBasketItem
import app.basket.model.RedemptionBasketItem
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import app.mapping.Mapper
import java.math.BigDecimal
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState.CartCreated

class CartStateToBasketMapper @Inject constructor(
    private val cartCreatedToBasketItemsMapper: CartCreatedToBasketItemsMapper,
    private val eatInMapper: CartStateToEatInMapper,
    private val brarevelMapper: CartStateToBrarevelMapper,
    private val takeAwayMapper: CartStateToTakeAwayMapper,
    private val previousOrderFlowStorage: PreviousOrderFlowStorage
) : Mapper<CartState, BasketState> {
    override fun map(value: CartState): BasketState {
        // Any state other than CartCreated gives an empty basket with zero totals and no
        // fulfilment methods.
        val cartCreated = value as? CartCreated
        val basketItems =
            cartCreated?.let { cartCreatedToBasketItemsMapper.map(it) }
                ?.filterNot { it is RedemptionBasketItem || it is PotentialPointsBasketItem }
        // Only a created cart in the OTT flow counts as retailer-selected, and this also drives
        // isOtt.
        val retailerSelected = cartCreated != null && previousOrderFlowStorage.getOrderFlow() == OrderFlow.OTT
        val fulfilmentMethods = cartCreated?.let {
            // Eat-in and brarevel may map to null and are then left out; equal results also
            // collapse into one entry.
            setOfNotNull(
                eatInMapper.map(it to retailerSelected),
                brarevelMapper.map(it),
                takeAwayMapper.map(it)
            )
        }
        // Never loading (a zero loading count), even when the state is not CartCreated.
        return BasketState(
                basketItems = basketItems ?: listOf(),
                pointsRedemption = cartCreated?.cart?.pointsRedemption,
                beansLoyaltyAttributes = cartCreated?.cart?.beansLoyaltyAttributes,
                takeAwayTimeSlots = cartCreated?.cart?.timeSlots ?: listOf(),
                fulfilmentMethods = fulfilmentMethods ?: setOf(),
                csd = cartCreated?.cart?.csd,
                subTotal = cartCreated?.cart?.subTotal ?: BigDecimal.ZERO,
                discount = cartCreated?.cart?.discountAmount ?: BigDecimal.ZERO,
                total = cartCreated?.cart?.totalPrice ?: BigDecimal.ZERO,
                loadingCount = 0,
                isOtt = retailerSelected
            )
    }
}
