/*
 * Dagger factory that builds a BasketPresenter from a Lazy WorkScheduler and a Command resolved on
 * each get call.
 */
package app.di.basket;

import app.voucher.Command;
import app.work.WorkScheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvider implements Factory<BasketPresenter> {
    private final Provider<WorkScheduler> storeProvider;
    private final Provider<Command> timerProvider;

    public PresenterProvider(
            Provider<WorkScheduler> storeProvider, Provider<Command> timerProvider) {
        this.storeProvider = storeProvider;
        this.timerProvider = timerProvider;
    }

    public static PresenterProvider create(
            Provider<WorkScheduler> storeProvider, Provider<Command> timerProvider) {
        return new PresenterProvider(storeProvider, timerProvider);
    }

    /**
     * get() builds through this method, so callers that already hold both dependencies get the
     * same construction.
     */
    public static BasketPresenter newInstance(Lazy<WorkScheduler> storeProvider, Command timer) {
        return new BasketPresenter(storeProvider, timer);
    }

    @Override
    public BasketPresenter get() {
        // DoubleCheck.lazy defers the WorkScheduler lookup until the presenter first asks for it
        // and then caches that value. The Command is fetched eagerly here, once per presenter.
        return newInstance(DoubleCheck.lazy(storeProvider), timerProvider.get());
    }
}
