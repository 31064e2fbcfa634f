/*
 * Supplies PlacedOrderStoreMapper to Dagger, constructing a new mapper on each get() through
 * newInstance().
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class PlacedOrderStoreMapperFactory implements Factory<PlacedOrderStoreMapper> {
  @Override
  public PlacedOrderStoreMapper get() {
    return newInstance();
  }

  public static PlacedOrderStoreMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PlacedOrderStoreMapper newInstance() {
    return new PlacedOrderStoreMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, the first time getInstance() loads InstanceHolder, and shared by every
     * later caller.
     */
    private static final PlacedOrderStoreMapperFactory INSTANCE = new PlacedOrderStoreMapperFactory();

    static PlacedOrderStoreMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
