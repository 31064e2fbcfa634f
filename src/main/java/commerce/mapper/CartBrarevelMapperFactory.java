/*
 * Gives Dagger a factory for CartBrarevelMapper that has no fields; get() delegates to
 * newInstance(), and one factory object is shared through the nested holder class.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CartBrarevelMapperFactory implements Factory<CartBrarevelMapper> {
  @Override
  public CartBrarevelMapper get() {
    return newInstance();
  }

  public static CartBrarevelMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Returns a new CartBrarevelMapper per call.
   */
  public static CartBrarevelMapper newInstance() {
    return new CartBrarevelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on the first getInstance() call that touches InstanceHolder.
     */
    private static final CartBrarevelMapperFactory INSTANCE = new CartBrarevelMapperFactory();

    static CartBrarevelMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
