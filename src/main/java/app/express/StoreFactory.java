package app.express;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a holder class; each get() builds a new BelnoVioDecoder.
 */
public final class StoreFactory implements Factory<BelnoVioDecoder> {
  public static StoreFactory instance() {
    return SingletonHolder.instance();
  }

  public static BelnoVioDecoder createStore() {
    return new BelnoVioDecoder();
  }

  @Override
  public BelnoVioDecoder get() {
    return createStore();
  }

  /**
   * Class loading of the holder makes the single instance lazy and thread-safe without locking.
   */
  private static final class SingletonHolder {
    private static final StoreFactory INSTANCE = new StoreFactory();

    static StoreFactory instance() {
      return INSTANCE;
    }
  }
}
