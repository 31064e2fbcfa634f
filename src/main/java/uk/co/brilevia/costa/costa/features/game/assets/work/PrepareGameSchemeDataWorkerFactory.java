/*
 * Dagger factory that builds a PrepareGameSchemeDataWorker.Factory from five providers: a
 * GameSchemeRepository, Schedulers, a GameAnimationDownloader, an ImagePrefetcher and a
 * NetworkStatus. The constructor or create only stores the providers. Nothing is resolved until
 * get, which pulls one value from each provider and hands them to newInstance.
 */
package uk.co.brilevia.costa.costa.features.game.assets.work;

import dagger.internal.Factory;

import game.scheme.GameAnimationDownloader;
import game.scheme.ImagePrefetcher;

import app.game2.GameSchemeRepository;

import app.network2.NetworkStatus;

import app.schedulers.Schedulers;

import javax.inject.Provider;

public final class PrepareGameSchemeDataWorkerFactory implements Factory<PrepareGameSchemeDataWorker.Factory> {
  private final Provider<GameSchemeRepository> sessionProvider;

  private final Provider<Schedulers> configProvider;

  private final Provider<GameAnimationDownloader> repositoryProvider;

  private final Provider<ImagePrefetcher> clockProvider;

  private final Provider<NetworkStatus> storageProvider;

  public PrepareGameSchemeDataWorkerFactory(Provider<GameSchemeRepository> sessionProvider,
      Provider<Schedulers> configProvider, Provider<GameAnimationDownloader> repositoryProvider,
      Provider<ImagePrefetcher> clockProvider, Provider<NetworkStatus> storageProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PrepareGameSchemeDataWorker.Factory get() {
    // Each call asks every provider once, in the order repository, schedulers, downloader,
    // prefetcher, network status, and builds a new Factory. Whether the dependencies inside are
    // shared depends on how each provider is scoped.
    return newInstance(sessionProvider.get(), configProvider.get(), repositoryProvider.get(), clockProvider.get(), storageProvider.get());
  }

  public static PrepareGameSchemeDataWorkerFactory create(Provider<GameSchemeRepository> sessionProvider,
      Provider<Schedulers> configProvider, Provider<GameAnimationDownloader> repositoryProvider,
      Provider<ImagePrefetcher> clockProvider, Provider<NetworkStatus> storageProvider) {
    return new PrepareGameSchemeDataWorkerFactory(sessionProvider, configProvider, repositoryProvider, clockProvider, storageProvider);
  }

  /**
   * Lets callers supply the five values directly. The argument order must match the Factory
   * constructor, which takes them in the same order.
   */
  public static PrepareGameSchemeDataWorker.Factory newInstance(GameSchemeRepository session,
      Schedulers config, GameAnimationDownloader repository, ImagePrefetcher clock,
      NetworkStatus storage) {
    return new PrepareGameSchemeDataWorker.Factory(session, config, repository, clock, storage);
  }
}
