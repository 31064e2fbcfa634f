/*
 * Supplies TimeSlotIndexViewModel, which takes no dependencies. create() hands out one shared
 * factory, while get() and newInstance() build a fresh view model on every call.
 */
package app.di.fulfilment;

import dagger.internal.Factory;

public final class FulfilmentModuleFactory implements Factory<TimeSlotIndexViewModel> {
  @Override
  public TimeSlotIndexViewModel get() {
    return newInstance();
  }

  public static FulfilmentModuleFactory create() {
    return Holder.instance();
  }

  public static TimeSlotIndexViewModel newInstance() {
    return new TimeSlotIndexViewModel();
  }

  // Lazily initialised shared factory instance.
  private static final class Holder {
    /**
     * JVM class initialisation of Holder makes this single instance thread-safe without locking.
     */
    private static final FulfilmentModuleFactory INSTANCE = new FulfilmentModuleFactory();

    static FulfilmentModuleFactory instance() {
      return INSTANCE;
    }
  }
}
