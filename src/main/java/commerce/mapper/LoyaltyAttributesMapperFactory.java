/*
 * Supplies LoyaltyAttributesMapper to Dagger: get() defers to newInstance(), which builds a new
 * mapper each call.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class LoyaltyAttributesMapperFactory implements Factory<LoyaltyAttributesMapper> {
  @Override
  public LoyaltyAttributesMapper get() {
    return newInstance();
  }

  public static LoyaltyAttributesMapperFactory getInstance() {
    // The factory comes from InstanceHolder, whose static field the JVM initializes once on first
    // access.
    return InstanceHolder.getInstance();
  }

  public static LoyaltyAttributesMapper newInstance() {
    return new LoyaltyAttributesMapper();
  }

  private static final class InstanceHolder {
    private static final LoyaltyAttributesMapperFactory INSTANCE = new LoyaltyAttributesMapperFactory();

    static LoyaltyAttributesMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
