/*
 * Dagger factory for FulfilmentMethodMapper, which takes no dependencies; one factory object is
 * shared through a holder class, yet every get() still constructs a new mapper.
 */
package app.provider2;

import dagger.internal.Factory;

public final class EngineFactory implements Factory<FulfilmentMethodMapper> {

    // Lazily created shared instance.
    private static final class EngineHolder {
        /**
         * The holder class is initialized only once, on the first create() call, so every later
         * call returns this same factory.
         */
        private static final EngineFactory INSTANCE = new EngineFactory();

        static EngineFactory instance() {
            return INSTANCE;
        }
    }

    public static EngineFactory create() {
        return EngineHolder.instance();
    }

    public static FulfilmentMethodMapper provideInstance() {
        return new FulfilmentMethodMapper();
    }


    @Override
    public FulfilmentMethodMapper get() {
        return provideInstance();
    }
}
