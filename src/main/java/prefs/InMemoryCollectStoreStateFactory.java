/*
 * Dagger Factory with no dependencies. It makes a fresh InMemoryCollectStoreState on every get,
 * while the factory object itself is shared through getInstance.
 */
package prefs;

import dagger.internal.Factory;
import app.di.prefs.InMemoryCollectStoreState;

public final class InMemoryCollectStoreStateFactory implements Factory<InMemoryCollectStoreState> {

  public InMemoryCollectStoreStateFactory() {
  }

  public static InMemoryCollectStoreStateFactory getInstance() {
    return InMemoryCollectStoreStateFactory.SingletonHolder.getInstance();
  }

  public static InMemoryCollectStoreState newInstance() {
    return new InMemoryCollectStoreState();
  }

  /**
   * The holder class is initialized on the first getInstance call, so INSTANCE is created lazily
   * and only once, guarded by the JVM's class initialization.
   */
  private static final class SingletonHolder {

    private static final InMemoryCollectStoreStateFactory INSTANCE = new InMemoryCollectStoreStateFactory();

    static InMemoryCollectStoreStateFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

  @Override
  public InMemoryCollectStoreState get() {
    return newInstance();
  }
}
