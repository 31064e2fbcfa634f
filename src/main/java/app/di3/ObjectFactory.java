/*
 * Dagger factory for ViewState with no dependencies, so one shared factory instance is enough.
 * create returns that instance from a holder class that loads only on first use, while get and
 * newInstance build a fresh ViewState on every call.
 */
package app.di3;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<ViewState> {

    private static final class SingletonHolder {
        private static final ObjectFactory INSTANCE = new ObjectFactory();

        static ObjectFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ObjectFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ViewState newInstance() {
        return new ViewState();
    }

    @Override
    public ViewState get() {
        return newInstance();
    }
}
