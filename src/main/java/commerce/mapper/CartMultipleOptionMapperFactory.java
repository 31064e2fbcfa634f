/*
 * Serves new CartMultipleOptionMapper objects to Dagger through get() and newInstance();
 * getInstance() returns one shared factory with no fields.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CartMultipleOptionMapperFactory implements Factory<CartMultipleOptionMapper> {
  @Override
  public CartMultipleOptionMapper get() {
    return newInstance();
  }

  public static CartMultipleOptionMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static CartMultipleOptionMapper newInstance() {
    return new CartMultipleOptionMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized by a getInstance() call.
     */
    private static final CartMultipleOptionMapperFactory INSTANCE = new CartMultipleOptionMapperFactory();

    static CartMultipleOptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
