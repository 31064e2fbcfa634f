/*
 * Drives the device data collection step of card payment. When the basket is initialised, it
 * fetches the collection HTML for the selected card's token. Once device data is collected, it
 * asks for a secure payment challenge URL using the stored order and card. State is read through
 * the accessor when each action arrives, so it must already hold a selected, unexpired card, plus
 * an order store for the second step. Loading is switched off at the end of each branch and when a
 * device data collection error arrives.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.payment.PaymentTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.rx3.await

internal class DeviceDataCollectionSideEffect @Inject constructor(
    private val getDeviceDataCollectionHtmlUseCase: PaymentTokenFetcher,
    coroutineDispatcher: CoroutineDispatcher
) : MenuAdapter(coroutineDispatcher) {

    override suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>
    ) {
        when (action) {
            is BasketAction.InitialiseBasket -> {
                output.send(BasketAction.LoadingAction(true))
                // These checks sit outside the try, so a missing or expired card throws out of the
                // handler with loading still on, instead of becoming a basket error.
                val paymentCard = requireNotNull(stateAccessor().selectedCard)
                check(!paymentCard.isExpired) { "selectedPaymentCard must not be expired" }

                try {
                    val fetchDeviceDataCollectionHtml = getDeviceDataCollectionHtmlUseCase.fetchToken(
                        paymentCard.uniqueTokenIdentifier
                    ).await()
                    output.send(
                        BasketAction.DeviceDataCollectionHtmlFetched(fetchDeviceDataCollectionHtml)
                    )
                } catch (e: Exception) {
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorFetchingDeviceDataCollectionHtml(e)))
                }

                output.send(BasketAction.LoadingAction(false))
            }

            is BasketAction.DeviceDataCollected -> {
                val basketState = stateAccessor()
                val orderStore = requireNotNull(basketState.orderStore) { "orderStore must not be null" }
                val paymentCard = requireNotNull(basketState.selectedCard)
                check(!paymentCard.isExpired) { "selectedPaymentCard must not be expired" }

                output.send(
                    BasketAction.GetSecurePaymentChallengeUrl(
                        orderStore = orderStore,
                        selectedPaymentCard = paymentCard,
                        deviceDataCollectionData = action.deviceDataCollectionData
                    )
                )

                // The challenge URL request is only sent onward here, so loading is cleared
                // without waiting for that request to finish.
                output.send(BasketAction.LoadingAction(isLoading = false))
            }

            else -> {
                // Only ErrorCollectingDeviceData errors reset loading; other error actions and
                // unmatched actions are ignored.
                if (
                    action is BasketAction.BasketErrorAction &&
                    action.basketError is BasketError.ErrorCollectingDeviceData
                ) {
                    output.send(BasketAction.LoadingAction(isLoading = false))
                }
            }
        }
    }
}
