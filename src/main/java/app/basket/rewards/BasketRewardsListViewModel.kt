package app.basket.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.adapter.RewardItem
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.isNotLockedAndNotLoading
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import dagger.Lazy
import app.events.Event
import app.provider2.FulfilmentMethodMapper
import com.freeletics.coredux.Store
import app.store2.Defaults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel handling all the logic for how and what rewards to display in the basket.
 *
 * All reward data is coming from [GetBasketRewardsListUseCase].
 */
class BasketRewardsListViewModel internal constructor(
    private val store: Store<BasketState, BasketAction>,
    private val getBasketRewardsListUseCase: GetBasketRewardsListUseCase,
    private val basketStateToDigitalOfferChannelDataMapper: Lazy<FulfilmentMethodMapper>,
) : ViewModel(), Function1<BasketState, Unit> {

    private val mutableRewards = MutableLiveData<List<RewardItem>>()
    val rewards: LiveData<List<RewardItem>> = mutableRewards

    private val mutableHasActiveReward = MutableLiveData<Boolean>()
    val hasActiveReward: LiveData<Boolean> = mutableHasActiveReward

    /**
     * Posted events are not read anywhere in this class.
     */
    private val mutableChannelEvent = MutableLiveData<Event<Defaults>?>()
    private val channelEvent: LiveData<Event<Defaults>?> = mutableChannelEvent

    private val mutableNavigationEvent = MutableLiveData<Event<Pair<OfferChoice, ChannelType>>>()
    val navigationEvent: LiveData<Event<Pair<OfferChoice, ChannelType>>> = mutableNavigationEvent

    private val _currentState = MutableLiveData<BasketState>()

    init {
        store.subscribe(this)
        // The handler swallows every failure, so an error in the rewards pipeline ends it without
        // crashing and the rewards list simply stops updating.
        val coroutinesErrorHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(coroutinesErrorHandler) {
            subscribeToActiveRewardChanges()
        }
    }

    /**
     * Subscribes to [_currentState] which handles all the state update from the basket.
     * Map the basket state to the [Pair] needed for the [OfferChoice].
     * [flatMapLatest] allows us to cancel any previous flow and be sure to have only latest
     * and updated rewards list in display
     */
    private suspend fun subscribeToActiveRewardChanges() {
        // LiveData.asFlow emits the latest state on collection and then every later one, so each
        // basket update re-resolves the channel pair and restarts the rewards query.
        _currentState.asFlow()
            .map { basketStateToDigitalOfferChannelDataMapper.get().map(it) }
            .flatMapLatest { channelAndSubChannelPair ->
                getBasketRewardsListUseCase.execute(channelAndSubChannelPair)
            }
            .collectLatest { rewards ->
                mutableRewards.postValue(rewards)
            }
    }

    /**
     * We start by retrieving the state data and use the mapper to send the correct value for
     * the [OfferChoice].
     */
    fun updateChannelSelection() {
        // requireNotNull throws IllegalStateException if this is called before the store has
        // delivered any state.
        val channelAndSubChannel = basketStateToDigitalOfferChannelDataMapper.get()
            .map(requireNotNull(_currentState.value))
        mutableNavigationEvent.postValue(Event(channelAndSubChannel))
    }

    /**
     * Store subscription callback; forwards each new state.
     */
    override fun invoke(state: BasketState) {
        onStateChanged(state)
    }

    override fun onCleared() {
        // Unsubscribes before clearing so the store stops calling into a ViewModel whose scope is
        // cancelled.
        store.unsubscribe(this)
        super.onCleared()
    }

    fun onStateChanged(newState: BasketState) {
        // postValue is used because the store may call back off the main thread; rapid posts
        // before the main thread runs are conflated to the last value.
        _currentState.postValue(newState)
        // The active-reward flag follows the basket lock and loading status only, not whether any
        // rewards were found.
        mutableHasActiveReward.postValue(newState.isNotLockedAndNotLoading())
    }
}
