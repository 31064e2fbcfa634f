package basket3;

import fl.d_2;
import fl.g_2;
import wp.i0_2;

/**
 * Stateless factory shared through the holder idiom. The JVM creates the instance lazily and only
 * once, on first access.
 */
public final class SingletonFactory implements d_2<i0_2> {
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory create() {
        return Holder.INSTANCE;
    }

    /**
     * Asks BasketModule for an i0_2 on every call.
     */
    public static i0_2 provide() {
        return g_2.e(BasketModule.Companion.provideCoroutineDispatcher());
    }

    @Override
    public i0_2 get() {
        return provide();
    }
}
