/*
 * Factory for BasketService, which needs no inputs. One shared factory instance sits in a holder
 * class, and get() and newInstance() build a new service on every call.
 */
package app.di.basket2;

import dagger.internal.Factory;

public final class ServiceSingletonProvider implements Factory<BasketService> {
  public ServiceSingletonProvider() {
  }

  public static ServiceSingletonProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static BasketService newInstance() {
    return new BasketService();
  }

  @Override
  public BasketService get() {
    return newInstance();
  }

  private static final class SingletonHolder {

    /**
     * The JVM creates this instance only when the holder class is first used.
     */
    private static final ServiceSingletonProvider instance = new ServiceSingletonProvider();

    static ServiceSingletonProvider getInstance() {
      return instance;
    }
  }
}
