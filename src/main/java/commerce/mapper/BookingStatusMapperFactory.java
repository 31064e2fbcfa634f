/*
 * Supplies Dagger with BookingStatusMapper objects, building a new mapper on each get() or
 * newInstance() call; the factory itself keeps no state, so getInstance() shares one copy.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class BookingStatusMapperFactory implements Factory<BookingStatusMapper> {
  @Override
  public BookingStatusMapper get() {
    return newInstance();
  }

  public static BookingStatusMapperFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BookingStatusMapper newInstance() {
    return new BookingStatusMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    private static final BookingStatusMapperFactory INSTANCE = new BookingStatusMapperFactory();

    static BookingStatusMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
