package app.di.providers;

import android.content.Context;

import game.GameDao;

import config.AppConfig;

import fl.d_2;

import vm.a_2;

/**
 * Builds BelnoVioCodeDao_Impl. Two String providers share one type, so only their position tells
 * them apart.
 */
public final class BelnoVioCodeDaoFactory implements d_2<BelnoVioCodeDao_Impl> {
  private final a_2<GameDao> gameDaoProvider;

  private final a_2<Context> contextProvider;

  private final a_2<AppConfig> appConfigProvider;

  private final a_2<String> firstStringProvider;

  private final a_2<String> secondStringProvider;

  /**
   * firstStringProvider and secondStringProvider must stay in this order. Swapping them at a call
   * site compiles without error.
   */
  public BelnoVioCodeDaoFactory(a_2<GameDao> gameDaoProvider, a_2<Context> contextProvider,
      a_2<AppConfig> appConfigProvider, a_2<String> firstStringProvider,
      a_2<String> secondStringProvider) {
    this.gameDaoProvider = gameDaoProvider;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  public static BelnoVioCodeDaoFactory create(a_2<GameDao> gameDaoProvider,
      a_2<Context> contextProvider, a_2<AppConfig> appConfigProvider,
      a_2<String> firstStringProvider, a_2<String> secondStringProvider) {
    return new BelnoVioCodeDaoFactory(gameDaoProvider, contextProvider, appConfigProvider,
        firstStringProvider, secondStringProvider);
  }

  public static BelnoVioCodeDao_Impl newInstance(GameDao gameDao, Context context,
      AppConfig appConfig, String first, String second) {
    return new BelnoVioCodeDao_Impl(gameDao, context, appConfig, first, second);
  }

  @Override
  public BelnoVioCodeDao_Impl get() {
    // Each String is read fresh per call, in the same order as the constructor parameters.
    return newInstance(gameDaoProvider.get(), contextProvider.get(), appConfigProvider.get(),
        firstStringProvider.get(), secondStringProvider.get());
  }
}
