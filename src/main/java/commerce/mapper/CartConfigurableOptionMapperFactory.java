/*
 * Hands Dagger new CartConfigurableOptionMapper objects from get(), with newInstance() doing the
 * construction.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CartConfigurableOptionMapperFactory implements Factory<CartConfigurableOptionMapper> {
  @Override
  public CartConfigurableOptionMapper get() {
    return newInstance();
  }

  public static CartConfigurableOptionMapperFactory getInstance() {
    // Delegating to the holder class defers creating the shared factory until first use, and class
    // initialization runs that creation only once.
    return InstanceHolder.getInstance();
  }

  public static CartConfigurableOptionMapper newInstance() {
    return new CartConfigurableOptionMapper();
  }

  private static final class InstanceHolder {
    private static final CartConfigurableOptionMapperFactory INSTANCE = new CartConfigurableOptionMapperFactory();

    static CartConfigurableOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
