/*
 * Holds no state and performs no conversion: every overload returns its argument as it is, and
 * each compiles only because its parameter type is a subtype of SideEffect<BasketState,
 * BasketAction>. A side effect whose type stops fitting the store therefore breaks the build here
 * rather than failing at runtime. The methods may be called in any order and any number of times.
 */
package basket3

import app.basket.BasketAction
import app.basket.BasketState
import app.basket.sideeffect.BasketSideEffect
import com.freeletics.coredux.SideEffect
import app.basket.sideeffect.CartForceMigrationSideEffect
import app.basket.sideeffect.CartStateChangedSideEffect
import app.basket.sideeffect.ChangeEatInSideEffect
import app.basket.sideeffect.ChangeQuantitySideEffect
import app.basket.sideeffect.ChangeRedeemSideEffect
import app.basket.sideeffect.CheckoutGuardSideEffect
import app.basket.sideeffect.DeleteBasketSideEffect
import app.basket.sideeffect.DeleteItemSideEffect
import app.basket.sideeffect.DeviceDataCollectionSideEffect
import app.basket.sideeffect.DisableBrarevelSideEffect
import app.basket.sideeffect.GetSecurePaymentChallengeUrlSideEffect
import app.basket.sideeffect.PlaceOrderSideEffect
import app.basket.sideeffect.ProceedCheckoutSideEffect
import app.basket.sideeffect.RefreshBasketSideEffect
import app.basket.sideeffect.ResetSideEffect
import app.basket.sideeffect.ShowOverviewSideEffect

// Exposes each concrete basket side effect as the store's generic side-effect type.
internal class SideEffectMapper {

    /**
     * The same instance comes back and only its static type widens, so the caller still holds the
     * original object.
     */
    fun asSideEffect(sideEffect: CartForceMigrationSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: CartStateChangedSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ChangeEatInSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: DisableBrarevelSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ChangeQuantitySideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ChangeRedeemSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ProceedCheckoutSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ResetSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: DeleteBasketSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: DeleteItemSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: DeviceDataCollectionSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: GetSecurePaymentChallengeUrlSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: ShowOverviewSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: PlaceOrderSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    fun asSideEffect(sideEffect: RefreshBasketSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    /**
     * Kotlin picks the most specific overload at compile time, so an argument declared as
     * BasketSideEffect lands here, while one declared as a listed concrete class goes to that
     * class's own overload; the order of declaration plays no part.
     */
    fun asSideEffect(sideEffect: BasketSideEffect): SideEffect<BasketState, BasketAction> = sideEffect

    /**
     * A new side effect is added as one more overload of this form; if its type does not extend
     * SideEffect<BasketState, BasketAction>, the implicit upcast fails to compile.
     */
    fun asSideEffect(sideEffect: CheckoutGuardSideEffect): SideEffect<BasketState, BasketAction> = sideEffect
}
