/*
 * Provides Dagger with OrderSingleOptionMapper instances, one new mapper per get() or
 * newInstance() call.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class OrderSingleOptionMapperFactory implements Factory<OrderSingleOptionMapper> {
  @Override
  public OrderSingleOptionMapper get() {
    return newInstance();
  }

  public static OrderSingleOptionMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static OrderSingleOptionMapper newInstance() {
    return new OrderSingleOptionMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created only when getInstance() first loads InstanceHolder; later calls return this same
     * factory.
     */
    private static final OrderSingleOptionMapperFactory INSTANCE = new OrderSingleOptionMapperFactory();

    static OrderSingleOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
