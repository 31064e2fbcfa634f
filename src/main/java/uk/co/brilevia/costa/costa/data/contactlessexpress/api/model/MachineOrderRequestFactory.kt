/*
 * Builds MachineOrderRequest values for the two order types. A hold carries only the token. Both
 * vend variants carry a parameter and the last-drink flags, and vendWithAmount also adds the
 * amount, currency and site.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import javax.inject.Inject
import java.math.BigDecimal

class MachineOrderRequestFactory @Inject constructor() {

    /**
     * Reports a reordered last drink only when that drink is also available, so reordered true
     * with available false sends false for both flags.
     */
    private fun isLastDrinkReorderedAndAvailable(
        hasLastDrinkBeenReordered: Boolean,
        isLastDrinkAvailable: Boolean
    ) = hasLastDrinkBeenReordered && isLastDrinkAvailable

    fun hold(token: String): MachineOrderRequest = MachineOrderRequest(
        name = MachineOrderRequest.OrderType.HOLD,
        token = token
    )

    fun vend(
        param: String,
        token: String,
        lastDrinkReordered: Boolean,
        lastDrinkAvailable: Boolean
    ): MachineOrderRequest = MachineOrderRequest(
        name = MachineOrderRequest.OrderType.VEND,
        param = param,
        token = token,
        lastDrinkReordered = isLastDrinkReorderedAndAvailable(lastDrinkReordered, lastDrinkAvailable),
        lastDrinkAvailable = lastDrinkAvailable,
    )

    /**
     * Converts the BigDecimal amount to a Double for the payload field; every other argument is
     * passed through unchanged.
     */
    fun vendWithAmount(
        amount: BigDecimal,
        currency: String,
        param: String,
        siteId: String,
        token: String,
        lastDrinkReordered: Boolean,
        lastDrinkAvailable: Boolean
    ): MachineOrderRequest = MachineOrderRequest(
        amount = amount.toDouble(),
        currency = currency,
        name = MachineOrderRequest.OrderType.VEND,
        param = param,
        siteId = siteId,
        token = token,
        lastDrinkReordered = isLastDrinkReorderedAndAvailable(lastDrinkReordered, lastDrinkAvailable),
        lastDrinkAvailable = lastDrinkAvailable,
    )
}
