/*
 * Supplies Dagger with a newly constructed CsdMapper on each get() or newInstance() call; a single
 * factory with no fields is shared through getInstance().
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class CsdMapperFactory implements Factory<CsdMapper> {
  @Override
  public CsdMapper get() {
    return newInstance();
  }

  public static CsdMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static CsdMapper newInstance() {
    return new CsdMapper();
  }

  private static final class InstanceHolder {
    private static final CsdMapperFactory INSTANCE = new CsdMapperFactory();

    static CsdMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
