/*
 * Produces a new EatInMapper on every get() or newInstance() call, for Dagger; getInstance()
 * returns one factory without fields, created when the holder is first touched.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class EatInMapperFactory implements Factory<EatInMapper> {
  @Override
  public EatInMapper get() {
    return newInstance();
  }

  public static EatInMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static EatInMapper newInstance() {
    return new EatInMapper();
  }

  private static final class InstanceHolder {
    private static final EatInMapperFactory INSTANCE = new EatInMapperFactory();

    static EatInMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
