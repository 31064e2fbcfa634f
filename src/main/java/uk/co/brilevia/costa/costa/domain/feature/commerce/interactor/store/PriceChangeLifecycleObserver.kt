/*
 * Between resume and pause, subscribes to the refresh signal's events on the main thread and calls
 * onPriceChanged on the owning view. The owner must implement PriceChangeView. The subscription is
 * kept in disposable and disposed on pause, so each resume starts a fresh one.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.interactor.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.cart.RefreshSignal
import app.events.Event
import app.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

/**
 * Notifies a PriceChangeView of price changes while it is resumed
 */
class PriceChangeLifecycleObserver @Inject constructor(
    private val migrationPriceChangeUpdates: RefreshSignal,
    private val schedulersProvider: Schedulers
) : LifecycleObserver {

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObserver(lifecycleOwner: LifecycleOwner) {
        // Checking on resume means the later cast in PriceChangeConsumer cannot fail.
        if (lifecycleOwner !is PriceChangeView) {
            throw IllegalStateException("Lifecycle owner must implement PriceChangeView")
        }

        disposable = migrationPriceChangeUpdates.events
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(PriceChangeConsumer(lifecycleOwner))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopObserver() {
        disposable?.dispose()
    }

    private class PriceChangeConsumer(private val lifecycleOwner: LifecycleOwner) : Consumer<Event<Unit>> {

        override fun accept(event: Event<Unit>) {
            // Only events whose content has not yet been handled reach the view.
            event.getContentIfNotHandled()?.let {
                (lifecycleOwner as PriceChangeView).onPriceChanged()
            }
        }
    }

    interface PriceChangeView : LifecycleOwner {
        fun onPriceChanged()
    }
}
