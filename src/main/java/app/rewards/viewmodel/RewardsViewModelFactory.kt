/*
 * Builds the beans-history header view model. Use cases and handlers come in through the
 * constructor, while the motivational header and bean maximum are supplied per use through
 * AssistedFactory.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rewards.beanhistory.BeansHistoryHeaderViewModel
import app.rewards.beanhistory.MotivationalHeaderTextFactory
import beans.GetBeansUseCase
import beans.GetRewardCountFlowUseCase
import actions.ConditionCheck
import errors.GlobalErrorHandler
import refresh.RequestRefreshOffersUseCase
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class RewardsViewModelFactory(
    private val getRewardCountFlowUseCase: GetRewardCountFlowUseCase,
    private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase,
    private val motivationalTextFactory: MotivationalHeaderTextFactory,
    private val getBeansUseCase: GetBeansUseCase,
    private val motivationalHeader: MotivationalHeader,
    private val maxBeans: Int,
    private val enableCloseButtonUseCase: ConditionCheck,
    private val globalErrorHandler: GlobalErrorHandler
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted. Every call builds a BeansHistoryHeaderViewModel and casts it
     * unchecked to T, so callers must request that class or they get a ClassCastException where
     * the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BeansHistoryHeaderViewModel(
            getRewardCountFlowUseCase,
            requestRefreshOffersUseCase,
            motivationalHeader,
            motivationalTextFactory,
            maxBeans,
            globalErrorHandler,
            getBeansUseCase,
            enableCloseButtonUseCase
        ) as T
    }

    /**
     * Creates a RewardsViewModelFactory from the two values given at the call site; the other
     * constructor arguments are not passed here.
     */
    interface AssistedFactory {
        fun create(
            motivationalHeader: MotivationalHeader,
            maxBeans: Int
        ): RewardsViewModelFactory
    }
}
