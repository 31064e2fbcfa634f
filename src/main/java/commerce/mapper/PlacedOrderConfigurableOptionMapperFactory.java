/*
 * Supplies PlacedOrderConfigurableOptionMapper to Dagger; get() and newInstance() each construct a
 * new mapper, and the factory carries no state of its own.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class PlacedOrderConfigurableOptionMapperFactory implements Factory<PlacedOrderConfigurableOptionMapper> {
  @Override
  public PlacedOrderConfigurableOptionMapper get() {
    return newInstance();
  }

  public static PlacedOrderConfigurableOptionMapperFactory getInstance() {
    // Defers to the holder so the shared factory is built lazily, once, through JVM class
    // initialization rather than explicit locking.
    return InstanceHolder.getInstance();
  }

  public static PlacedOrderConfigurableOptionMapper newInstance() {
    return new PlacedOrderConfigurableOptionMapper();
  }

  private static final class InstanceHolder {
    private static final PlacedOrderConfigurableOptionMapperFactory INSTANCE = new PlacedOrderConfigurableOptionMapperFactory();

    static PlacedOrderConfigurableOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
