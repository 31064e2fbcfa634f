/*
 * Dagger factory for CardExpiry, which has no dependencies. create() returns a single shared
 * factory from the lazy InstanceHolder, and get() constructs a new CardExpiry on each call.
 */
package payments.cards;

import dagger.internal.Factory;

public final class SportsModelFactory implements Factory<CardExpiry> {
  @Override
  public CardExpiry get() {
    return newInstance();
  }

  public static SportsModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardExpiry newInstance() {
    return new CardExpiry();
  }

  private static final class InstanceHolder {
    private static final SportsModelFactory INSTANCE = new SportsModelFactory();
  }
}
