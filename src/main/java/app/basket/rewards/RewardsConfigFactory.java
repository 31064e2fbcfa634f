/*
 * Dagger factory with no dependencies: each get() or create() call returns a new
 * CartUnusedCouponChecker, while getInstance() returns one shared factory, made when its holder
 * class is first initialised.
 */
package app.basket.rewards;

import dagger.internal.Factory;

public final class RewardsConfigFactory implements Factory<CartUnusedCouponChecker> {

  // Holds the shared instance, created on first access.
  private static final class SingletonHolder {
    private static final RewardsConfigFactory instance = new RewardsConfigFactory();

    static RewardsConfigFactory getInstance() {
      return instance;
    }
  }

  public static RewardsConfigFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * Static path that needs no factory instance; it builds a fresh checker on every call.
   */
  public static CartUnusedCouponChecker create() {
    return new CartUnusedCouponChecker();
  }

  @Override
  public CartUnusedCouponChecker get() {
    return create();
  }
}
