/*
 * Gives Dagger a new DateFormatter per get() call through newInstance(); since the factory holds
 * no fields, getInstance() returns one lazily created copy.
 */
package commerce.mapper;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  @Override
  public DateFormatter get() {
    return newInstance();
  }

  public static DateFormatterFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static DateFormatter newInstance() {
    return new DateFormatter();
  }

  private static final class InstanceHolder {
    private static final DateFormatterFactory INSTANCE = new DateFormatterFactory();

    static DateFormatterFactory getInstance() {
      return INSTANCE;
    }
  }
}
