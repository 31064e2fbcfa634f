/*
 * Assembles PlacedOrderMapper for Dagger from a status mapper, BookingStatusMapper, a store
 * mapper, the item mapper and DateFormatter. Providers for all five are kept from construction or
 * create(), and get() draws one value from each before calling newInstance(), which forwards them
 * to the PlacedOrderMapper constructor. Since the providers are consulted again on every get(),
 * any sharing of these collaborators between mappers is decided by the providers, not here.
 */
package commerce.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlacedOrderMapperFactory implements Factory<PlacedOrderMapper> {
  /**
   * Fields hold providers rather than mappers, so nothing is resolved until get() is called.
   */
  private final Provider<PlacedOrderStatusMapper> placedOrderStatusMapperProvider;

  private final Provider<BookingStatusMapper> bookingStatusMapperProvider;

  private final Provider<PlacedOrderStoreMapper> placedOrderStoreMapperProvider;

  private final Provider<PlacedOrderItemMapper> placedOrderItemMapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public PlacedOrderMapperFactory(Provider<PlacedOrderStatusMapper> placedOrderStatusMapperProvider,
      Provider<BookingStatusMapper> bookingStatusMapperProvider,
      Provider<PlacedOrderStoreMapper> placedOrderStoreMapperProvider,
      Provider<PlacedOrderItemMapper> placedOrderItemMapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.placedOrderStatusMapperProvider = placedOrderStatusMapperProvider;
    this.bookingStatusMapperProvider = bookingStatusMapperProvider;
    this.placedOrderStoreMapperProvider = placedOrderStoreMapperProvider;
    this.placedOrderItemMapperProvider = placedOrderItemMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PlacedOrderMapper get() {
    // Resolution runs left to right, status mapper first and DateFormatter last, and each call
    // returns a new PlacedOrderMapper.
    return newInstance(placedOrderStatusMapperProvider.get(), bookingStatusMapperProvider.get(), placedOrderStoreMapperProvider.get(), placedOrderItemMapperProvider.get(), dateFormatterProvider.get());
  }

  public static PlacedOrderMapperFactory create(Provider<PlacedOrderStatusMapper> placedOrderStatusMapperProvider,
      Provider<BookingStatusMapper> bookingStatusMapperProvider,
      Provider<PlacedOrderStoreMapper> placedOrderStoreMapperProvider,
      Provider<PlacedOrderItemMapper> placedOrderItemMapperProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new PlacedOrderMapperFactory(placedOrderStatusMapperProvider, bookingStatusMapperProvider, placedOrderStoreMapperProvider, placedOrderItemMapperProvider, dateFormatterProvider);
  }

  public static PlacedOrderMapper newInstance(PlacedOrderStatusMapper placedOrderStatusMapper,
      BookingStatusMapper bookingStatusMapper, PlacedOrderStoreMapper placedOrderStoreMapper,
      PlacedOrderItemMapper placedOrderItemMapper, DateFormatter dateFormatter) {
    // Keeps the parameter order of the PlacedOrderMapper constructor; the five types differ, so a
    // mismatch fails to compile.
    return new PlacedOrderMapper(placedOrderStatusMapper, bookingStatusMapper, placedOrderStoreMapper, placedOrderItemMapper, dateFormatter);
  }
}
