/*
 * Lets Dagger obtain CartSingleOptionMapper objects; each get() calls newInstance(), which
 * constructs a new mapper, and no state is kept between calls.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CartSingleOptionMapperFactory implements Factory<CartSingleOptionMapper> {
  @Override
  public CartSingleOptionMapper get() {
    return newInstance();
  }

  public static CartSingleOptionMapperFactory getInstance() {
    // The nested holder creates the shared factory lazily, once, on first call.
    return InstanceHolder.getInstance();
  }

  public static CartSingleOptionMapper newInstance() {
    return new CartSingleOptionMapper();
  }

  private static final class InstanceHolder {
    private static final CartSingleOptionMapperFactory INSTANCE = new CartSingleOptionMapperFactory();

    static CartSingleOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
