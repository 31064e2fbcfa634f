/*
 * Supplies a LocalDateTime from AppModule.provideCurrentDateTime, which takes no arguments. The
 * factory keeps no value, so each get() calls the module again, and a null result throws a
 * NullPointerException.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.time.LocalDateTime;

public final class LocalDateTimeFactory implements Factory<LocalDateTime> {
  private final AppModule component;

  public LocalDateTimeFactory(AppModule component) {
    this.component = component;
  }

  public static LocalDateTimeFactory create(AppModule component) {
    return new LocalDateTimeFactory(component);
  }

  public static LocalDateTime provideLocalDateTime(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideCurrentDateTime());
  }

  @Override
  public LocalDateTime get() {
    return provideLocalDateTime(component);
  }
}
