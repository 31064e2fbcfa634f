/*
 * Maps each time slot in the cart attributes to a Cart.TimeSlot that keeps only requiredFor,
 * preserving their order. Null timeSlots give an empty list.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * Takes a [GetCartResponse.GetCartResponseExtensionAttributes] and returns a list of [Cart.TimeSlot]
 */
class TimeSlotMapper @Inject constructor() :
    Mapper<GetCartResponse.GetCartResponseExtensionAttributes, List<Cart.TimeSlot>> {
    override fun map(
        value: GetCartResponse.GetCartResponseExtensionAttributes
    ): List<Cart.TimeSlot> = value.timeSlots?.map { timeSlot ->
        Cart.TimeSlot(requiredFor = timeSlot.requiredFor)
    } ?: emptyList()
}
