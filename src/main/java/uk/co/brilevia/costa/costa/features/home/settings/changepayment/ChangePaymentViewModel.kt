/*
 * Drives a payment-cards settings screen by loading the user's saved cards from PaymentService
 * through RxJava and pushing each resulting ChangePaymentState into a StateFlow that the screen
 * collects. The mutable cards list and the gPayReady flag are shared state. Both are read and
 * changed inside subscribe callbacks that run on the main-thread scheduler. Loading, deleting and
 * setting a default card all end by either rebuilding the card states from that list or calling
 * loadCards again. Every Rx subscription is held in one CompositeDisposable, which is cleared when
 * the ViewModel is cleared.
 */
package uk.co.brilevia.costa.costa.features.home.settings.changepayment

import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.ViewModel
import app.card.Card2 as Card
import app.payment3.CardTypeIdsMapper
import app.cardtypes.SupportedCardTypesProvider
import app.resources6.DrawableIds
import errors.NoInternetExceptionMapper
import errors2.GlobalError
import errors2.GlobalErrorHandler
import app.payment.GPayDefaultSetter
import app.payment.IsGPayDefaultUseCase
import app.gpay2.GPayCardFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import app.network.NetworkErrorChecker
import repository.PaymentService
import app.schedulers.Schedulers
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ChangePaymentViewModel @Inject constructor(
    private val paymentService: PaymentService,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val globalErrorHandler: GlobalErrorHandler,
    private val getAllowedCardNetworksUseCase: SupportedCardTypesProvider,
    private val isGPayDefaultUseCase: IsGPayDefaultUseCase,
    private val setIsGPayDefaultUseCase: GPayDefaultSetter,
    private val allowedCardNetworksToDrawableResMapper: CardTypeIdsMapper,
    private val noInternetExceptionMapper: NoInternetExceptionMapper
) : ViewModel() {
    /**
     * Each state is a single event pushed through the flow, so one action usually emits several
     * states in a row, and the screen reacts to each in turn.
     */
    sealed class ChangePaymentState {
        object Failed : ChangePaymentState()
        object Reset : ChangePaymentState()
        object Initial : ChangePaymentState()
        object Idle : ChangePaymentState()
        object Hidden : ChangePaymentState()
        object EditFailed : ChangePaymentState()
        object DeleteFailed : ChangePaymentState()
        data class LoadingState(val isLoading: Boolean = false) : ChangePaymentState()
        data class ShowLoadingCardsText(val show: Boolean = false) : ChangePaymentState()
        data class ShowNoCardsView(val isEmpty: Boolean) : ChangePaymentState()
        data class ShowCards(val cards: List<Card>) : ChangePaymentState()
        data class SetupHeader(val drawables: List<Int>) : ChangePaymentState()
        data class ErrorState(val legacyGlobalError: ErrorDetails? = null) : ChangePaymentState()

        /**
         * LegacyGlobalError carries the raw throwable, while DefaultGlobalError carries an error
         * already converted by GlobalErrorHandler.
         */
        sealed class ErrorDetails {
            data class LegacyGlobalError(val throwable: Throwable = Throwable()) : ErrorDetails()
            data class DefaultGlobalError(val globalError: GlobalError? = null) : ErrorDetails()
        }
    }

    /**
     * Set by setGPayReady and onGPayReadyError; when true, loadCards inserts a GPay card at the
     * head of the list.
     */
    private var gPayReady = false
    /**
     * Filled in place rather than replaced, so the ShowCards states emitted later hold this same
     * list object.
     */
    private val cards = arrayListOf<Card>()
    private val mutableState = MutableStateFlow<ChangePaymentState>(ChangePaymentState.Initial)
    val state = mutableState.asStateFlow()
    private val disposables = CompositeDisposable()

    /**
     * Returns true when the error was recognised as no-internet or as a network error; callers
     * emit their own failure state only on false. In the no-internet case, if the mapper returns
     * null, no state is emitted but true is still returned.
     */
    private fun mapError(throwable: Throwable): Boolean {
        return when {
            throwable.isNoInternet -> {
                val exception = noInternetExceptionMapper.map(throwable)
                if (exception != null) {
                    mutableState.value = ChangePaymentState.ErrorState(
                        ChangePaymentState.ErrorDetails.DefaultGlobalError(
                            globalErrorHandler.toGlobalError(exception))
                    )
                }

                true
            }
            NetworkErrorChecker.isNetworkError(throwable) -> {
                mutableState.value = ChangePaymentState.ErrorState(
                    ChangePaymentState.ErrorDetails.LegacyGlobalError(throwable)
                )

                true
            }
            else -> false
        }
    }

    /**
     * ShowNoCardsView is computed after any GPay card was inserted, so while gPayReady is true the
     * list is never empty here.
     */
    private fun buildCardsState() {
        mutableState.value = ChangePaymentState.ShowCards(cards)
        mutableState.value = ChangePaymentState.Hidden
        mutableState.value = ChangePaymentState.ShowLoadingCardsText(false)
        mutableState.value = ChangePaymentState.ShowNoCardsView(cards.isEmpty())
        mutableState.value = ChangePaymentState.LoadingState(false)
    }

    /**
     * The header gets the drawable ids mapped from the supported card types, with one extra icon
     * appended last.
     */
    private fun loadCardNetworkDrawables() {
        mutableState.value = ChangePaymentState.SetupHeader(
            allowedCardNetworksToDrawableResMapper.map(getAllowedCardNetworksUseCase.getSupportedCardTypes())
                .plus(DrawableIds.additionalHeaderIcon)
        )
    }

    fun loadCards() {
        // Idle is emitted only when no cards are held yet, so a reload keeps the current cards on
        // screen while loading.
        if (cards.isEmpty()) {
            mutableState.value = ChangePaymentState.Idle
        }

        mutableState.value = ChangePaymentState.LoadingState(true)

        disposables.add(paymentService.getCards()
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())
            .subscribe({ response ->
                cards.clear()
                cards.addAll(response)

                // Example: the response is [A(default), B]. If GPay is the default, A is unmarked
                // and the list becomes [GPay(default), A, B]. Otherwise it becomes [GPay,
                // A(default), B], so only one card shows as default.
                if (gPayReady) {
                    val isGPayDefault = isGPayDefaultUseCase.isGooglePayDefault()
                    if (isGPayDefault) {
                        // GPay is the default, so the first card marked as default is unmarked
                        val defaultCard = cards.firstOrNull { it.isDefault }
                        if (defaultCard != null) {
                            // The card is replaced at its own index by a copy, which keeps its
                            // position in the list.
                            cards[cards.indexOf(defaultCard)] = defaultCard.copy(isDefault = false)
                        }
                    }
                    cards.add(0, GPayCardFactory.defaultCard.copy(isDefault = isGPayDefault))
                }

                buildCardsState()
            }, { throwable ->
                if (throwable is CostaException)    {
                    mutableState.value = ChangePaymentState.ErrorState(
                        ChangePaymentState.ErrorDetails.DefaultGlobalError(globalErrorHandler.toGlobalError(throwable))
                    )
                } else    {
                    mutableState.value = ChangePaymentState.ErrorState(
                        ChangePaymentState.ErrorDetails.LegacyGlobalError(throwable)
                    )
                }
                mutableState.value = ChangePaymentState.LoadingState(false)
                mutableState.value = ChangePaymentState.ShowLoadingCardsText(false)
                mutableState.value = ChangePaymentState.Failed
                Logger.error(throwable)
            }))
    }

    fun initialize() {
        // Order matters: loadCards emits Idle and loading synchronously, then the loading-cards
        // text and the header follow, all before the request returns.
        trackScreenView()
        loadCards()
        mutableState.value = ChangePaymentState.ShowLoadingCardsText(true)
        loadCardNetworkDrawables()
    }

    fun onAddNewCardClicked() {
        compositeAnalyticsTracker.track(AnalyticsEvent.AddPaymentCard)
        // Reset is followed by the current list, so the screen redraws the cards it already holds.
        mutableState.value = ChangePaymentState.Reset
        mutableState.value = ChangePaymentState.ShowCards(cards)
    }

    fun refreshIfNeeded(refresh: Boolean) {
        if (refresh) {
            // Passing false does nothing, and the current list stays as it is.
            loadCards()
        }
    }

    /**
     * On success the card is removed from the local list by equality, and the states are rebuilt
     * without fetching from the server again.
     */
    fun deleteCard(deletedCard: Card) {
        mutableState.value = ChangePaymentState.LoadingState(true)
        disposables.add(paymentService.deleteCard(deletedCard)
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())
            .subscribe({
                cards.remove(deletedCard)

                // if the only item left is GPay, make it the default card
                if (cards.size == 1 && cards[0].cardType == Card.CardType.GPAY)   {
                    setDefaultCard(cards[0])
                }

                buildCardsState()
                compositeAnalyticsTracker.track(AnalyticsEvent.DeletePaymentCard)
            }, {
                mutableState.value = ChangePaymentState.LoadingState(false)
                if (!mapError(it))  {
                    mutableState.value = ChangePaymentState.DeleteFailed
                }

                Logger.error(it)
            }))
    }

    fun setGPayReady(ready: Boolean) {
        gPayReady = ready
        // The cards are reloaded so the GPay card is added or removed to match the new flag.
        loadCards()
    }

    fun onGPayReadyError(e: Exception?) {
        gPayReady = false
        loadCards()
        Logger.error(e, "onGPayReadyError")
    }

    /**
     * A GPay card becomes the default only through a local preference followed by a reload. Any
     * other card first clears that preference, then sends EditCardRequest(true) to the server and
     * reloads once it succeeds.
     */
    fun setDefaultCard(card: Card) {
        mutableState.value = ChangePaymentState.LoadingState(true)
        when (card.cardType) {
            Card.CardType.GPAY -> {
                setIsGPayDefaultUseCase.setDefault(true)
                loadCards()
                compositeAnalyticsTracker.track(AnalyticsEvent.EditPaymentCard)
            }
            else -> {
                // The GPay preference is cleared before the request, so it stays cleared even if
                // the update later fails.
                setIsGPayDefaultUseCase.setDefault(false)
                disposables.add(paymentService.updateCard(
                        card,
                        EditCardRequest(true)
                    )
                    .subscribeOn(schedulersProvider.io2())
                    .observeOn(schedulersProvider.mainThread2())
                    .subscribe({
                        loadCards()
                        compositeAnalyticsTracker.track(AnalyticsEvent.EditPaymentCard)
                    }, {
                        mutableState.value = ChangePaymentState.LoadingState(false)
                        if (!mapError(it))  {
                            mutableState.value = ChangePaymentState.EditFailed
                        }

                        Logger.error(it)
                    })
                )
            }
        }
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(ScreenState.PaymentCards)
    }

    override fun onCleared() {
        // Disposing the pending subscriptions stops their callbacks from changing cards or state
        // after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
