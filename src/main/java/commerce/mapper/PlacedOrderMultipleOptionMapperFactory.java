/*
 * Supplies Dagger with PlacedOrderMultipleOptionMapper objects; every get() call goes through
 * newInstance() and so yields a new mapper.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class PlacedOrderMultipleOptionMapperFactory implements Factory<PlacedOrderMultipleOptionMapper> {
  @Override
  public PlacedOrderMultipleOptionMapper get() {
    return newInstance();
  }

  public static PlacedOrderMultipleOptionMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PlacedOrderMultipleOptionMapper newInstance() {
    return new PlacedOrderMultipleOptionMapper();
  }

  private static final class InstanceHolder {
    /**
     * Because the factory keeps no fields, one copy suffices; the JVM creates it once, on the
     * first getInstance() call.
     */
    private static final PlacedOrderMultipleOptionMapperFactory INSTANCE = new PlacedOrderMultipleOptionMapperFactory();

    static PlacedOrderMultipleOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
