/*
 * Dagger factory for GameEntityToDataMapper, which needs no dependencies. fromHolder hands out one
 * shared factory that the nested holder class creates on first use, while get() still builds a new
 * mapper on each call.
 */
package app.loyalty.mapping2;

import dagger.internal.Factory;

public final class OrderHelperFactory implements Factory<GameEntityToDataMapper> {
  @Override
  public GameEntityToDataMapper get() {
    return newInstance();
  }

  public static OrderHelperFactory fromHolder() {
    return OrderHelperHolder.getInstance();
  }

  public static GameEntityToDataMapper newInstance() {
    return new GameEntityToDataMapper();
  }

  private static final class OrderHelperHolder {
    private static final OrderHelperFactory INSTANCE = new OrderHelperFactory();

    static OrderHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
