/*
 * Lets Dagger create PointsRedemptionMapper objects; get() and newInstance() each return a new
 * mapper and read no state.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class PointsRedemptionMapperFactory implements Factory<PointsRedemptionMapper> {
  @Override
  public PointsRedemptionMapper get() {
    return newInstance();
  }

  public static PointsRedemptionMapperFactory getInstance() {
    // The holder class defers building this factory until first requested, and the JVM does so
    // once.
    return InstanceHolder.getInstance();
  }

  public static PointsRedemptionMapper newInstance() {
    return new PointsRedemptionMapper();
  }

  private static final class InstanceHolder {
    private static final PointsRedemptionMapperFactory INSTANCE = new PointsRedemptionMapperFactory();

    static PointsRedemptionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
