/*
 * Only the factory is a singleton, and each get constructs a new GameDao with no arguments.
 */
package app.di.session;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<GameDao> {

    /**
     * The holder is loaded on the first create() call, which makes INSTANCE's one-time
     * construction thread-safe.
     */
    private static final class Holder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider create() {
        return Holder.INSTANCE;
    }

    public static GameDao provideInstance() {
        return new GameDao();
    }

    @Override
    public GameDao get() {
        return provideInstance();
    }
}
