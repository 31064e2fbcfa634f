/*
 * Supplies the CoroutineDispatcher binding through a dependency-free factory whose single instance
 * create hands out.
 */
package basket3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SingletonFactory implements Factory<CoroutineDispatcher> {
    /**
     * The holder class is loaded only when create first reads INSTANCE, so JVM class
     * initialisation makes that lazy setup thread-safe.
     */
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory create() {
        return Holder.INSTANCE;
    }

    /**
     * Asks BasketModule for a CoroutineDispatcher on every call.
     */
    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(BasketModule.Companion.provideCoroutineDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provide();
    }
}
