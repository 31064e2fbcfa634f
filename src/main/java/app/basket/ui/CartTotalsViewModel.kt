/*
 * Mirrors the basket store's state into observable LiveData for a cart totals screen. The view
 * model subscribes itself to the store on construction, and the store calls invoke with each new
 * state, which forwards to render. render writes every field, and distinctUntilChanged on each
 * public stream suppresses repeated values. onCleared removes the subscription.
 */
package app.basket.ui

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.basket.BasketAction
import app.basket.BasketState
import com.freeletics.coredux.Store
import java.math.BigDecimal

/**
 * Implementing Function1 lets this instance itself be passed to subscribe and unsubscribe, so both
 * calls refer to the same listener.
 */
class CartTotalsViewModel @Inject constructor(private val store: Store<BasketState, BasketAction>) : ViewModel(), Function1<BasketState, Unit> {

    private val _total = MutableLiveData<BigDecimal>()
    val total = _total.distinctUntilChanged()

    private val _subtotal = MutableLiveData<BigDecimal>()
    val subtotal = _subtotal.distinctUntilChanged()

    private val _discount = MutableLiveData<BigDecimal>()
    val discount = _discount.distinctUntilChanged()

    private val _pointsActive = MutableLiveData<Boolean>()
    val pointsActive = _pointsActive.distinctUntilChanged()

    private val _discounted = MutableLiveData<Boolean>()
    val discounted = _discounted.distinctUntilChanged()

    private val _redeeming = MutableLiveData<Boolean>()
    val redeeming = _redeeming.distinctUntilChanged()

    private val _pointsRedeemed = MutableLiveData<Int>()
    val pointsRedeemed = _pointsRedeemed.distinctUntilChanged()

    private val _pointsDiscount = MutableLiveData<BigDecimal>()
    val pointsDiscount = _pointsDiscount.distinctUntilChanged()

    init {
        store.subscribe(this)
    }

    fun render(newState: BasketState) {
        _total.value = newState.total
        _subtotal.value = newState.subTotal
        // The discount is exposed as a magnitude, so a state discount of -2.50 is shown as 2.50.
        _discount.value = newState.discount.abs()
        // True when points are being redeemed or any discount exists; for example a discount of
        // -2.50 with no redemption still gives abs 2.50 > 0, so true.
        _pointsActive.value = newState.pointsRedemption?.isRedeeming == true || newState.discount.abs() > BigDecimal.ZERO
        _discounted.value = newState.discount.abs() > BigDecimal.ZERO
        _redeeming.value = newState.pointsRedemption?.isRedeeming == true
        // With no pointsRedemption in the state, both points fields keep whatever values they last
        // held instead of being cleared.
        newState.pointsRedemption?.let {
            _pointsRedeemed.value = it.pointsRedeemed
            _pointsDiscount.value = it.pointsRedeemedDiscountAmount
        }
    }

    override fun invoke(newState: BasketState) {
        this.render(newState)
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

}
