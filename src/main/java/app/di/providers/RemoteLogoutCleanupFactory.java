package app.di.providers;

import actions.KeyValueStore;
import loyaltytags.TagWorker;
import app.work2.TagWorkManagerBase;
import belnovio.TaggedWorker;
import notification.NotificationTagCanceller;
import loyalty.LoyaltyApi;

import fl.d_2;

import vm.a_2;

/**
 * Builds a RemoteLogoutCleanup from an API, a key-value store, a SessionCleaner, several tag
 * workers, a work manager and a notification canceller.
 */
public final class RemoteLogoutCleanupFactory implements d_2<RemoteLogoutCleanup> {
  private final a_2<LoyaltyApi> loyaltyApiProvider;

  private final a_2<KeyValueStore> keyValueStoreProvider;

  private final a_2<SessionCleaner> sessionCleanerProvider;

  private final a_2<TaggedWorker> taggedWorkerProvider;

  /**
   * Two different TagWorker types are injected. This one is the imported loyaltytags.TagWorker.
   */
  private final a_2<TagWorker> loyaltyTagWorkerProvider;

  /**
   * Fully qualified because the simple name TagWorker already refers to the loyaltytags class in
   * this file.
   */
  private final a_2<pushtags.TagWorker> pushTagWorkerProvider;

  private final a_2<TagWorkManagerBase> tagWorkManagerProvider;

  private final a_2<NotificationTagCanceller> notificationTagCancellerProvider;

  /**
   * Both TagWorker parameters must stay in this order. They are distinct types, so a swap fails to
   * compile rather than misbinding.
   */
  public RemoteLogoutCleanupFactory(a_2<LoyaltyApi> loyaltyApiProvider,
      a_2<KeyValueStore> keyValueStoreProvider, a_2<SessionCleaner> sessionCleanerProvider,
      a_2<TaggedWorker> taggedWorkerProvider, a_2<TagWorker> loyaltyTagWorkerProvider,
      a_2<pushtags.TagWorker> pushTagWorkerProvider,
      a_2<TagWorkManagerBase> tagWorkManagerProvider,
      a_2<NotificationTagCanceller> notificationTagCancellerProvider) {
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sessionCleanerProvider = sessionCleanerProvider;
    this.taggedWorkerProvider = taggedWorkerProvider;
    this.loyaltyTagWorkerProvider = loyaltyTagWorkerProvider;
    this.pushTagWorkerProvider = pushTagWorkerProvider;
    this.tagWorkManagerProvider = tagWorkManagerProvider;
    this.notificationTagCancellerProvider = notificationTagCancellerProvider;
  }

  public static RemoteLogoutCleanupFactory create(a_2<LoyaltyApi> loyaltyApiProvider,
      a_2<KeyValueStore> keyValueStoreProvider, a_2<SessionCleaner> sessionCleanerProvider,
      a_2<TaggedWorker> taggedWorkerProvider, a_2<TagWorker> loyaltyTagWorkerProvider,
      a_2<pushtags.TagWorker> pushTagWorkerProvider,
      a_2<TagWorkManagerBase> tagWorkManagerProvider,
      a_2<NotificationTagCanceller> notificationTagCancellerProvider) {
    return new RemoteLogoutCleanupFactory(loyaltyApiProvider, keyValueStoreProvider,
        sessionCleanerProvider, taggedWorkerProvider, loyaltyTagWorkerProvider,
        pushTagWorkerProvider, tagWorkManagerProvider, notificationTagCancellerProvider);
  }

  public static RemoteLogoutCleanup newInstance(LoyaltyApi loyaltyApi,
      KeyValueStore keyValueStore, SessionCleaner sessionCleaner, TaggedWorker taggedWorker,
      TagWorker loyaltyTagWorker, pushtags.TagWorker pushTagWorker,
      TagWorkManagerBase tagWorkManager, NotificationTagCanceller notificationTagCanceller) {
    return new RemoteLogoutCleanup(loyaltyApi, keyValueStore, sessionCleaner, taggedWorker,
        loyaltyTagWorker, pushTagWorker, tagWorkManager, notificationTagCanceller);
  }

  @Override
  public RemoteLogoutCleanup get() {
    // Resolving sessionCleanerProvider builds a SessionCleaner through its own factory unless that
    // provider is scoped.
    return newInstance(loyaltyApiProvider.get(), keyValueStoreProvider.get(),
        sessionCleanerProvider.get(), taggedWorkerProvider.get(), loyaltyTagWorkerProvider.get(),
        pushTagWorkerProvider.get(), tagWorkManagerProvider.get(),
        notificationTagCancellerProvider.get());
  }
}
