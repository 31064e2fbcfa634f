/*
 * Turns basket store states into LiveData for a payment card picker and sends card choices back to
 * the store as actions. On creation the view model subscribes itself to the store, so each new
 * BasketState runs updateState. updateState picks a Google Pay branch or a card branch, fills the
 * LiveData, and only then saves the state as the previous one. Most outputs use
 * distinctUntilChanged, so their observers see only changed values.
 */
package app.belbetia

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.isNotLockedAndNotLoading
import app.basket.isRedeeming
import app.card.Card2
import app.events.Event
import app.resources6.DrawableIds
import app.resources6.ResourceIdsSecondary
import app.resources2.StringProvider
import analytics3.AnalyticsEvent
import paymentcard.PaymentCardUtils
import com.freeletics.coredux.Store as ReduxStore
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

class BelbeTiaViewModel(
    private val store: ReduxStore<BasketState, BasketAction>,
    private val paymentCardUtils: PaymentCardUtils,
    private val stringProvider: StringProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel(), Function1<BasketState, Unit> {

    /**
     * Last state received. It stays uninitialised until the store first calls invoke, so reading
     * it earlier throws.
     */
    private lateinit var basketState: BasketState

    private val _isCardAvailable = MutableLiveData<Boolean>()
    val isCardAvailable: LiveData<Boolean> = _isCardAvailable

    private val _cardIconRes = MutableLiveData<Int>()
    val cardIconRes: LiveData<Int> = _cardIconRes.distinctUntilChanged()

    private val _paymentEnabled = MutableLiveData<Boolean>()
    val paymentEnabled: LiveData<Boolean> = _paymentEnabled.distinctUntilChanged()

    /**
     * Not de-duplicated, so each refresh is posted even when the set equals the last one.
     */
    private val _selectableCards = MutableLiveData<Event<Set<SelectableCardItem>>>()
    val selectableCards: LiveData<Event<Set<SelectableCardItem>>> = _selectableCards

    private val _cardLabel = MutableLiveData<String>()
    val cardLabel: LiveData<String> = _cardLabel.distinctUntilChanged()

    private val isSelectable = MutableLiveData<Boolean>()
    val canSelectCard: LiveData<Boolean> = isSelectable.distinctUntilChanged()

    private val _hasCardSelected = MutableLiveData<Boolean>()
    val hasCardSelected: LiveData<Boolean> = _hasCardSelected.distinctUntilChanged()

    init {
        store.subscribe(this)
    }

    private fun resetState() {
    }

    /**
     * Google Pay always counts as an available, selected card, and it stays selectable unless the
     * basket is redeeming. This branch tracks no analytics event.
     */
    private fun updateForGooglePay(state: BasketState) {
        isSelectable.value = !state.isRedeeming()
        _isCardAvailable.value = true
        _cardIconRes.value = DrawableIds.icGooglePay
        _hasCardSelected.value = true
        _cardLabel.value = stringProvider.getString(ResourceIdsSecondary.googlePay)

        resetState()
    }

    private fun updateForCard(state: BasketState) {
        val selectedCard = state.selectedCard
        isSelectable.value = selectedCard != null && state.selectedCards.isNotEmpty() && !state.isRedeeming()
        _hasCardSelected.value = state.selectedCard != null

        // Valid and expired cards use different templates, each filled with the card type's name
        // and the card number. With no selected card the label is empty.
        val cardInfo =
                if (selectedCard != null && !selectedCard.isExpired) {
                    stringProvider.getString(ResourceIdsSecondary.cardDescription, stringProvider.getString(selectedCard.cardType.nameRes), selectedCard.cardNumber)
                } else if (selectedCard != null && selectedCard.isExpired) {
                    stringProvider.getString(ResourceIdsSecondary.expiredCardDescription, stringProvider.getString(selectedCard.cardType.nameRes), selectedCard.cardNumber)
                } else {
                    ""
                }

        _cardLabel.value = cardInfo
        _isCardAvailable.value = state.selectedCard != null
        _cardIconRes.value = if (selectedCard != null) paymentCardUtils.getCardDrawableRes(selectedCard) else 0
        trackCardChange(state)
    }

    private fun trackCardChange(state: BasketState) {
        state.selectedCard ?: return
        // basketState still holds the previous state here, because updateState assigns it only
        // after this runs. So the event fires on the first state that has a card, or when the
        // selected card differs from the last one.
        if (this::basketState.isInitialized && basketState.selectedCard == state.selectedCard) {
            return
        }
        compositeAnalyticsTracker.track(AnalyticsEvent.AddPaymentInfo)
    }

    /**
     * Posts the selectable items from the last received state, so call this only after the store
     * has delivered one.
     */
    fun refreshSelectableCards() {
        _selectableCards.value = Event(basketState.selectablePaymentCardItems)
    }

    fun onCardSelected(card: Card2) {
        store.dispatch(BasketAction.SelectedPaymentCardChanged(card))
    }

    fun onCardRemoved(card: Card2) {
        store.dispatch(BasketAction.SelectedPaymentCardChanged(card))
    }

    /**
     * The store calls this for each emitted state, because the view model registered itself as the
     * subscriber function.
     */
    override fun invoke(state: BasketState) {
        updateState(state)
    }

    /**
     * Unsubscribing stops the store from pushing states into a cleared view model.
     */
    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * For example, a selected card of type GPAY goes to updateForGooglePay. A null selected card
     * falls to updateForCard, which clears the selection outputs.
     */
    private fun updateState(newState: BasketState) {
        _paymentEnabled.value = newState.isNotLockedAndNotLoading()

        if (newState.selectedCard?.cardType == Card2.CardType.GPAY) {
            updateForGooglePay(newState)
        } else {
            updateForCard(newState)
        }

        basketState = newState
    }
}
