/*
 * Dependency-free Dagger factory for ContactlessQrDecoder: one shared factory is reached through
 * instance(), and every get() returns a newly constructed decoder.
 */
package app.express;

import dagger.internal.Factory;

public final class DefaultCacheFactory implements Factory<ContactlessQrDecoder> {
  public static DefaultCacheFactory instance() {
    return SingletonHolder.instance();
  }

  public static ContactlessQrDecoder createCache() {
    return new ContactlessQrDecoder();
  }

  @Override
  public ContactlessQrDecoder get() {
    return createCache();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, on the first instance() call, and class
   * initialisation is thread-safe.
   */
  private static final class SingletonHolder {
    private static final DefaultCacheFactory INSTANCE = new DefaultCacheFactory();

    static DefaultCacheFactory instance() {
      return INSTANCE;
    }
  }
}
