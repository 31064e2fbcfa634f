/*
 * Supplies CouponListMapper to Dagger, constructing a new one on every get() or newInstance()
 * call; getInstance() returns a single factory created lazily by the holder class.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CouponListMapperFactory implements Factory<CouponListMapper> {
  @Override
  public CouponListMapper get() {
    return newInstance();
  }

  public static CouponListMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static CouponListMapper newInstance() {
    return new CouponListMapper();
  }

  private static final class InstanceHolder {
    private static final CouponListMapperFactory INSTANCE = new CouponListMapperFactory();

    static CouponListMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
