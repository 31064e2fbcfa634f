/*
 * Turns the current DashboardState and an incoming Action into the next state, as a plain
 * two-argument function a store can call. invoke matches the action against each DashboardAction
 * subclass and hands it to one private handler. Each handler compares the carried value with the
 * matching state field and returns the same state instance when they are equal, or a copy with
 * just that field replaced. Only a dashboard change touches a second field, recomputing warmUpUrls
 * through the injected mapper. The reducer keeps no state between calls, so results depend only on
 * the arguments and on the order in which the caller dispatches actions.
 */
package dashboard

import dashboard.DashboardAction.AcceptRewardVouchersWorkNameAction
import dashboard.DashboardAction.BrazeContentCards
import dashboard.DashboardAction.CardChangedAction
import dashboard.DashboardAction.CarouselLoadingAction
import dashboard.DashboardAction.DashboardChangedAction
import dashboard.DashboardAction.ObnoTiaChangedAction
import dashboard.DashboardAction.FirstNameChanged
import dashboard.DashboardAction.GamesChangedAction
import dashboard.DashboardAction.MarketingPopupAction
import dashboard.DashboardAction.RewardsReceivedPopupAction
import dashboard.DashboardAction.SeasonChangedAction
import dashboard.DashboardAction.StoreCardLabelChanged
import store.Action
import app.onboarding2.DashboardSectionMapper

/**
 * Implementing Function2 lets the reducer be passed wherever a (DashboardState, Action) ->
 * DashboardState function is expected and called as reducer(state, action).
 */
class DashboardReducer(
    private val getUrlsToWarmUpUseCase: DashboardSectionMapper
) : Function2<DashboardState, Action, DashboardState> {

    /**
     * Each handler follows the same pattern: with state.firstName "Ann", FirstNameChanged("Ann")
     * returns the identical state object, while FirstNameChanged("Bob") returns a copy that
     * differs only in firstName.
     */
    private fun handleFirstNameChanged(state: DashboardState, action: FirstNameChanged) =
        if (state.firstName != action.firstName) {
            state.copy(firstName = action.firstName)
        } else {
            state
        }

    private fun handleStoreCardLabelChanged(
        state: DashboardState,
        action: StoreCardLabelChanged
    ) =
        if (state.storeCardLabel != action.storeCardLabel) {
            state.copy(storeCardLabel = action.storeCardLabel)
        } else {
            state
        }

    private fun handleDashboardChanged(state: DashboardState, action: DashboardChangedAction) =
        if (state.dashboard != action.dashboard) {
            // warmUpUrls is derived from the new dashboard's sections and replaced together with
            // it, so the two stay in step, and the mapper is called only when the dashboard
            // actually differs. Since state.dashboard starts as null, the first dashboard received
            // always passes the check.
            state.copy(
                dashboard = action.dashboard,
                warmUpUrls = getUrlsToWarmUpUseCase.extractCardIds(action.dashboard.sections)
            )
        } else {
            state
        }

    private fun handleCardChanged(state: DashboardState, action: CardChangedAction) =
        if (state.cardData != action.cardData) {
            state.copy(cardData = action.cardData)
        } else {
            state
        }

    /**
     * List equality compares elements, so a new list holding equal games in the same order keeps
     * the old state.
     */
    private fun handleGamesChanged(state: DashboardState, action: GamesChangedAction) =
        if (state.games != action.games) {
            state.copy(games = action.games)
        } else {
            state
        }

    private fun handleSeasonChanged(state: DashboardState, action: SeasonChangedAction) =
        if (state.season != action.season) {
            state.copy(season = action.season)
        } else {
            state
        }

    private fun handleObnoTiaChanged(
        state: DashboardState,
        action: ObnoTiaChangedAction
    ) = if (state.obnoTia != action.obnoTia) {
        state.copy(obnoTia = action.obnoTia)
    } else {
        state
    }

    private fun handleAcceptRewardVouchersWork(
        state: DashboardState,
        action: AcceptRewardVouchersWorkNameAction
    ) = if (state.acceptRewardsVoucherWorkName != action.name) {
        state.copy(acceptRewardsVoucherWorkName = action.name)
    } else {
        state
    }

    private fun handleRewardsReceivedPopup(
        state: DashboardState,
        action: RewardsReceivedPopupAction
    ) = if (state.showRewardsReceivedPopup != action.showPopup) {
        state.copy(showRewardsReceivedPopup = action.showPopup)
    } else {
        state
    }

    private fun handleMarketingPopupChanged(
        state: DashboardState,
        action: MarketingPopupAction
    ) = if (state.marketingPopupDetails != action.marketingPopup) {
        state.copy(marketingPopupDetails = action.marketingPopup)
    } else {
        state
    }

    private fun handleCarouselLoading(state: DashboardState, action: CarouselLoadingAction) =
        if (state.isCarouselLoading != action.isLoading) {
            state.copy(isCarouselLoading = action.isLoading)
        } else {
            state
        }

    private fun handleBrazeContentCards(state: DashboardState, action: BrazeContentCards) =
        if (state.brazeContentCards != action.brazeContentCards) {
            state.copy(brazeContentCards = action.brazeContentCards)
        } else {
            state
        }

    override fun invoke(state: DashboardState, action: Action): DashboardState {
        var nextState = state
        // Each branch smart-casts the action to its subclass so the handler receives its typed
        // payload, and at most one handler runs per call.
        nextState = when (action) {
            is FirstNameChanged -> handleFirstNameChanged(nextState, action)
            is DashboardChangedAction -> handleDashboardChanged(nextState, action)
            is CardChangedAction -> handleCardChanged(nextState, action)
            is GamesChangedAction -> handleGamesChanged(nextState, action)
            is SeasonChangedAction -> handleSeasonChanged(nextState, action)
            is ObnoTiaChangedAction -> handleObnoTiaChanged(nextState, action)
            is AcceptRewardVouchersWorkNameAction -> handleAcceptRewardVouchersWork(nextState, action)
            is RewardsReceivedPopupAction -> handleRewardsReceivedPopup(nextState, action)
            is StoreCardLabelChanged -> handleStoreCardLabelChanged(nextState, action)
            is MarketingPopupAction -> handleMarketingPopupChanged(nextState, action)
            is CarouselLoadingAction -> handleCarouselLoading(nextState, action)
            is BrazeContentCards -> handleBrazeContentCards(nextState, action)
            // Actions not meant for the dashboard leave the state as it is
            else -> nextState
        }
        return nextState
    }
}
