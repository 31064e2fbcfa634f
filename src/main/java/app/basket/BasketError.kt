/*
 * Describes, as a closed set of cases, the ways a basket operation can fail, from loading the cart
 * and selected store through item changes to checkout, payment and device data collection. Each
 * case is a data class wrapping one throwable that is also handed to the base constructor as
 * cause. A handler can read cause without knowing the case, or match cases exhaustively with when.
 */
package app.basket

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.InvalidVoucherSelectionError

/**
 * Data class equality and hashing in each case use only its own error property, not cause, though
 * both hold the same object.
 */
sealed class BasketError(val cause: Throwable) {
    data class ErrorCartForceMigration(val error: Throwable) : BasketError(error)
    data class ErrorGettingSelectedStore(val error: Throwable) : BasketError(error)
    data class ErrorFetchingCart(val error: Throwable) : BasketError(error)
    data class ErrorChangingBrarevel(val error: Throwable) : BasketError(error)
    data class ErrorChangingEatIn(val error: Throwable) : BasketError(error)
    data class ErrorChangingQuantity(val error: Throwable) : BasketError(error)
    data class ErrorChangingRedeem(val error: Throwable) : BasketError(error)
    /**
     * This is the one case with a narrower type than Throwable. Because the value is also passed
     * to the base constructor, InvalidVoucherSelectionError must be a Throwable subtype.
     */
    data class ErrorInvalidVoucherSelection(
        val error: InvalidVoucherSelectionError
    ) : BasketError(error)

    data class ErrorDeletingBasket(val error: Throwable) : BasketError(error)
    data class ErrorPlacingOrder(val error: Throwable) : BasketError(error)
    data class ErrorFetchingPaymentCards(val error: Throwable) : BasketError(error)
    data class ErrorRequestingGPayPayment(val error: Throwable) : BasketError(error)
    data class ErrorGPayResponseParseFailure(val error: Throwable) : BasketError(error)
    data class ErrorCreatingSecurePaymentSession(val error: Throwable) : BasketError(error)
    data class ErrorCheckoutNoInternetConnection(val error: Throwable) : BasketError(error)
    data class ErrorFetchingDiscountCart(val error: Throwable) : BasketError(error)
    data class ErrorFetchingDiscountPaymentCards(val error: Throwable) : BasketError(error)

    data class ErrorFetchingDeviceDataCollectionHtml(val error: Throwable) : BasketError(error)
    data class ErrorCollectingDeviceData(val error: Throwable) : BasketError(error)
    data class ErrorSecurePaymentChallenge(val error: Throwable) : BasketError(error)
}
