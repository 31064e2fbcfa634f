/*
 * Drives the header of the beans history screen through LiveData fields that the view observes. On
 * creation it merges the reward count flow with the beans list into one stream.
 * MotivationalHeaderTextFactory turns each pair into either a rewards button text or a
 * motivational line, and the beans are published as offers. The close button flag is read once.
 * triggerRefresh and triggerHelp post one-shot Event values, while refreshOffers runs the refresh
 * use case and routes any failure to either the navigation stream or the error stream.
 */
package app.rewards.beanhistory

import actions.ConditionCheck
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.GlobalError
import errors.GlobalErrorHandler
import app.events.Event
import timber.log.Timber
import rewards.GetBeansUseCase
import rewards.GetRewardCountFlowUseCase
import offers.RequestRefreshOffersUseCase
import kotlinx.coroutines.reactive.asFlow
import app.store2.Defaults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import loyalty.model.BeanType
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class BeansHistoryHeaderViewModel(
    private val getRewardCountFlowUseCase: GetRewardCountFlowUseCase,
    private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase,
    private val motivationalHeader: MotivationalHeader,
    private val motivationalTextFactory: MotivationalHeaderTextFactory,
    private val maxBeans: Int,
    private val globalErrorHandler: GlobalErrorHandler,
    getBeansUseCase: GetBeansUseCase,
    enableCloseButtonUseCase: ConditionCheck
) : ViewModel() {

    private val _buttonVisible = MutableLiveData<Boolean>()
    val buttonVisible: LiveData<Boolean> = _buttonVisible

    private val _buttonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = _buttonText

    private val _helpEvent = MutableLiveData<Event<Defaults>>()
    val helpEvent: LiveData<Event<Defaults>> = _helpEvent

    private val _refreshEvent = MutableLiveData<Event<Defaults>>()
    val refreshEvent: LiveData<Event<Defaults>> = _refreshEvent

    private val _offers = MutableLiveData<List<BeanType>>()
    val offers: LiveData<List<BeanType>> = _offers

    private val _motivationalVisible = MutableLiveData<Boolean>()
    val motivationalVisible: LiveData<Boolean> = _motivationalVisible

    private val _motivationalText = MutableLiveData<String>()
    val motivationalText: LiveData<String> = _motivationalText

    private val _error = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = _error

    private val _navigation = MutableLiveData<Event<GlobalError>>()
    val navigation: LiveData<Event<GlobalError>> = _navigation

    private val _closeButtonEnabled = MutableLiveData<Boolean>()
    val closeButtonEnabled: LiveData<Boolean> = _closeButtonEnabled

    init {
        // If either source flow fails, collection ends and both the button and the motivational
        // text are hidden. Nothing in this class restarts the collection afterwards.
        val rewardErrorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Unable to get reward count")
            _buttonVisible.value = false
            _motivationalVisible.value = false
        }
        viewModelScope.launch(rewardErrorHandler) {
            // combine emits only after both flows have produced a value, and then again whenever
            // either one changes, always pairing the latest of each. The beans Publisher is
            // adapted to a Flow with asFlow.
            combine(
                getRewardCountFlowUseCase.execute(),
                getBeansUseCase.execute().asFlow()
            ) { rewardCount, beans ->
                rewardCount to beans
            }.collect { (rewardCount, beans) ->
                val buttonAndMotivationalText = motivationalTextFactory.createMessage(
                    rewardsCount = rewardCount,
                    beansCount = beans.size,
                    motivationalHeader = motivationalHeader
                )
                // Button text is overwritten only when present, so after a null result the
                // previous text stays in LiveData and only the visibility flag hides it. The
                // motivational text below behaves the same way.
                buttonAndMotivationalText.buttonText?.let { _buttonText.value = it }
                _buttonVisible.value = buttonAndMotivationalText.buttonText != null
                buttonAndMotivationalText.motivationalText?.let {
                    _motivationalText.value = it
                }
                _motivationalVisible.value = buttonAndMotivationalText.motivationalText != null
                _offers.value = beans
            }
        }
        // This value is read once at construction and is never updated afterwards.
        _closeButtonEnabled.value = enableCloseButtonUseCase.execute()
    }

    fun triggerRefresh() {
        // A new Event is created on every call, even though the payload is always Defaults, so
        // each call is a distinct emission.
        _refreshEvent.value = Event(Defaults)
    }

    fun triggerHelp() {
        _helpEvent.value = Event(Defaults)
    }

    /**
     * Each call launches its own coroutine and calls are not de-duplicated, so repeated calls can
     * run overlapping refreshes.
     */
    fun refreshOffers() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleRefreshFailure(throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            requestRefreshOffersUseCase.execute()
        }
    }

    /**
     * Every failure is logged first. A CostaException is mapped by globalErrorHandler into a
     * GlobalError for the navigation stream, and any other throwable goes unchanged to the error
     * stream.
     */
    private fun handleRefreshFailure(throwable: Throwable) {
        Timber.e(throwable, "Failed to refresh vouchers & promotions")
        if (throwable is CostaException) {
            _navigation.value = Event(globalErrorHandler.toGlobalError(throwable))
        } else {
            _error.value = Event(throwable)
        }
    }

}
