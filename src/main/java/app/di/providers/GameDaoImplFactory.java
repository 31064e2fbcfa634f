/*
 * Supplies GameDao_Impl, which needs no dependencies. create() returns one shared factory from
 * Holder, while get() and newInstance() each construct a new GameDao_Impl.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class GameDaoImplFactory implements Factory<GameDao_Impl> {
  @Override
  public GameDao_Impl get() {
    return newInstance();
  }

  public static GameDaoImplFactory create() {
    return Holder.instance();
  }

  public static GameDao_Impl newInstance() {
    return new GameDao_Impl();
  }

  // Lazily initialised shared factory instance.
  private static final class Holder {
    private static final GameDaoImplFactory INSTANCE = new GameDaoImplFactory();

    static GameDaoImplFactory instance() {
      return INSTANCE;
    }
  }
}
