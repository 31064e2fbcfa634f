/*
 * Supplies BelnoVioCodeDao_Impl from a GameDao, an Android Context, an AppConfig and two String
 * values. get() resolves all five Providers on each call and hands them to newInstance, which
 * builds a new instance with the same argument order.
 */
package app.di.providers;

import android.content.Context;

import game.GameDao;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BelnoVioCodeDao_Impl. Two String providers share one type, so only their position tells
 * them apart.
 */
public final class BelnoVioCodeDaoFactory implements Factory<BelnoVioCodeDao_Impl> {
  private final Provider<GameDao> gameDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Passed as the fourth constructor argument. Swapping it with secondStringProvider at any of the
   * three call sites still compiles but silently exchanges the two values.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  public BelnoVioCodeDaoFactory(Provider<GameDao> gameDaoProvider, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider) {
    this.gameDaoProvider = gameDaoProvider;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  public static BelnoVioCodeDaoFactory create(Provider<GameDao> gameDaoProvider,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
    return new BelnoVioCodeDaoFactory(gameDaoProvider, contextProvider, appConfigProvider,
        firstStringProvider, secondStringProvider);
  }

  public static BelnoVioCodeDao_Impl newInstance(GameDao gameDao, Context context,
      AppConfig appConfig, String first, String second) {
    return new BelnoVioCodeDao_Impl(gameDao, context, appConfig, first, second);
  }

  @Override
  public BelnoVioCodeDao_Impl get() {
    // For example, providers supplying "a" and "b" yield new BelnoVioCodeDao_Impl(gameDao,
    // context, appConfig, "a", "b"), never the reverse.
    return newInstance(gameDaoProvider.get(), contextProvider.get(), appConfigProvider.get(),
        firstStringProvider.get(), secondStringProvider.get());
  }
}
