/*
 * Supplies TimeSlotMapper to Dagger, building a new one on every get() or newInstance() call, and
 * shares one lazily created factory without fields through getInstance().
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class TimeSlotMapperFactory implements Factory<TimeSlotMapper> {
  @Override
  public TimeSlotMapper get() {
    return newInstance();
  }

  public static TimeSlotMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static TimeSlotMapper newInstance() {
    return new TimeSlotMapper();
  }

  private static final class InstanceHolder {
    private static final TimeSlotMapperFactory INSTANCE = new TimeSlotMapperFactory();

    static TimeSlotMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
