/*
 * Decides whether a store change should be flagged. This happens only when collect pre-order is
 * enabled and the user, after choosing a pre-order time, moves from a pre-order collect store to
 * one without it. The current store is read on the IO scheduler and the result is delivered on the
 * main thread.
 */
package app.storefinder

import app.storefinder.presentation.OrderStoreSource
import app.schedulers.Schedulers
import app.usecase.IsVisibleCheck
import app.usecase.StoreSelectionUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import uk.co.renmerex.coremodule.model.OrderStore

class PreOrderTimeSelectionUseCase(
    private val isCollectPreorderEnabledUseCase: IsVisibleCheck,
    private val getSelectedStoreUseCase: OrderStoreSource,
    private val schedulersProvider: Schedulers
) : StoreSelectionUseCase {

    override fun selectStore(
        newStore: OrderStore,
        isPreOrderTimeSelected: Boolean
    ): Single<Boolean> =
        if (isCollectPreorderEnabledUseCase.execute()) {
            // An empty or failing lookup becomes false, because toSingle errors on empty and
            // onErrorReturn catches that error.
            getSelectedStoreUseCase.execute()
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .map(PreOrderCollectChangeFilter(newStore, isPreOrderTimeSelected))
                .toSingle()
                .onErrorReturn { false }
        } else {
            // With the feature off, the answer is always false and the current store is not read.
            Single.just(false)
        }

    private class PreOrderCollectChangeFilter(
        private val newStore: OrderStore,
        private val isPreOrderTimeSelected: Boolean,
    ) : Function<OrderStore, Boolean> {

        /**
         * Example: a pre-order collect current store, a new store without pre-order collect and a
         * selected time give true; if any of the three is false, the result is false.
         */
        override fun apply(currentlySelectedStore: OrderStore): Boolean =
            currentlySelectedStore.isPreOrderCollect && !newStore.isPreOrderCollect && isPreOrderTimeSelected
    }
}
