/*
 * Builds GameViewModelFactory objects that mix injected services with per-call values. Six
 * providers cover the game list, action event sender, delete use case, analytics, schedulers and
 * scheme loader. The caller supplies the GameData and a respondToSchemeChanges flag through
 * createGame, which resolves the providers at that moment. The class does not implement Factory,
 * so callers must use createGame rather than a get() method.
 */
package app.di.game;

import app.di.prefs.GameCachePrefs;

import app.game3.DeleteGameUseCase;

import app.gameevents.GameActionEventSender;

import app.game.GameSchemeLoader;

import app.schedulers.Schedulers;

import analytics.CompositeAnalyticsTracker;

import uk.co.brilevia.costa.costa.features.game.GameViewModelFactory;

import uk.co.renmerex.coremodule.loyalty.model.GameData;

import javax.inject.Provider;

import app.games.GetGameList;

public final class GameInstanceFactory {
  private final Provider<GetGameList> contextProvider;

  private final Provider<GameActionEventSender> sessionProvider;

  private final Provider<DeleteGameUseCase> repositoryProvider;

  private final Provider<CompositeAnalyticsTracker> trackerProvider;

  private final Provider<Schedulers> storeProvider;

  private final Provider<GameSchemeLoader> dispatcherProvider;

  /**
   * Only stores the providers, so no service is created until createGame runs.
   */
  public GameInstanceFactory(
      Provider<GetGameList> contextProvider,
      Provider<GameActionEventSender> sessionProvider,
      Provider<DeleteGameUseCase> repositoryProvider,
      Provider<CompositeAnalyticsTracker> trackerProvider,
      Provider<Schedulers> storeProvider,
      Provider<GameSchemeLoader> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.storeProvider = storeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GameInstanceFactory create(Provider<GetGameList> contextProvider,
      Provider<GameActionEventSender> sessionProvider,
      Provider<DeleteGameUseCase> repositoryProvider,
      Provider<CompositeAnalyticsTracker> trackerProvider, Provider<Schedulers> storeProvider,
      Provider<GameSchemeLoader> dispatcherProvider) {
    return new GameInstanceFactory(contextProvider, sessionProvider, repositoryProvider, trackerProvider, storeProvider, dispatcherProvider);
  }

  /**
   * The first six arguments come from the injected services, and the last two are the caller's
   * runtime values. All eight reach the GameViewModelFactory constructor in this exact order.
   */
  public static GameViewModelFactory
  newInstance(GetGameList contextProvider, GameActionEventSender sessionProvider,
      DeleteGameUseCase repositoryProvider, CompositeAnalyticsTracker trackerProvider,
      Schedulers storeProvider, GameSchemeLoader dispatcherProvider, GameData game,
      boolean respondToSchemeChanges) {
    return new GameViewModelFactory(contextProvider, sessionProvider, repositoryProvider, trackerProvider, storeProvider, dispatcherProvider, game, respondToSchemeChanges);
  }

  /**
   * Resolves each provider anew and appends the caller's values. For example, createGame(data,
   * true) yields a factory holding data with respondToSchemeChanges set to true, while a second
   * call with false gets its own independently built instance.
   */
  public GameViewModelFactory createGame(GameData game, boolean respondToSchemeChanges) {
    return newInstance(contextProvider.get(), sessionProvider.get(), repositoryProvider.get(), trackerProvider.get(), storeProvider.get(), dispatcherProvider.get(), game, respondToSchemeChanges);
  }
}
