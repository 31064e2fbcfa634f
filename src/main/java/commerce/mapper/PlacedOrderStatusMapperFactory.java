/*
 * Gives Dagger a fresh PlacedOrderStatusMapper per get() or newInstance() call.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class PlacedOrderStatusMapperFactory implements Factory<PlacedOrderStatusMapper> {
  @Override
  public PlacedOrderStatusMapper get() {
    return newInstance();
  }

  public static PlacedOrderStatusMapperFactory getInstance() {
    // Returns the single factory held by InstanceHolder, created lazily when that class is first
    // initialized.
    return InstanceHolder.getInstance();
  }

  public static PlacedOrderStatusMapper newInstance() {
    return new PlacedOrderStatusMapper();
  }

  private static final class InstanceHolder {
    private static final PlacedOrderStatusMapperFactory INSTANCE = new PlacedOrderStatusMapperFactory();

    static PlacedOrderStatusMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
