/*
 * Turns a GetSecurePaymentChallengeUrl action into a 3DS session request and reports the outcome
 * as more basket actions on the output channel; other action types are ignored. A handled action
 * first sends LoadingAction(true) and ends with LoadingAction(false). In between it sends one
 * result: the challenge URL, a not-required action carrying the store and card, a forced cart
 * migration, or an error wrapping the exception.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.Create3dsSessionUseCase
import app.commerce.error.isCartErrorK
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class GetSecurePaymentChallengeUrlSideEffect @Inject constructor(
    private val create3dsPaymentSessionUseCase: Create3dsSessionUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun executeSideEffect(
        action: BasketAction,
        output: SendChannel<in BasketAction>
    ) {
        if (action is BasketAction.GetSecurePaymentChallengeUrl) {
            output.send(BasketAction.LoadingAction(true))

            try {
                // await suspends until the use case's RxJava source emits, and any error it raises
                // is rethrown here and handled by the catch below.
                val session = create3dsPaymentSessionUseCase.create3dsSession(
                    action.orderStore.storeId,
                    action.selectedPaymentCard,
                    action.deviceDataCollectionData
                ).await()
                val url = session.url
                // No challenge URL means the payment can go on without a 3DS challenge
                if (url == null) {
                    output.send(
                        BasketAction.SecurePaymentChallengeNotRequired(
                            action.orderStore,
                            action.selectedPaymentCard
                        )
                    )
                } else {
                    output.send(BasketAction.SecurePaymentChallengeUrlCreated(url))
                }
            } catch (e: Exception) {
                // A cart error does not show a payment error; it asks for a forced cart migration
                // for the order's store instead.
                if (e.isCartErrorK()) {
                    output.send(BasketAction.CartForceMigrate(action.orderStore))
                } else {
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorCreatingSecurePaymentSession(e)))
                }
            }

            // Placed after the try/catch, so loading is switched off after a result or an error
            // alike.
            output.send(BasketAction.LoadingAction(false))
        }
    }
}
