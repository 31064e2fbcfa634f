/*
 * Builds a RemoteLogoutCleanup from eight dependencies: a LoyaltyApi, a KeyValueStore, a
 * SessionCleaner, a TaggedWorker, two TagWorker types from different packages, a
 * TagWorkManagerBase and a NotificationTagCanceller. get() resolves every Provider in field order
 * and passes the results to newInstance, so each call creates a new cleanup object.
 * SessionCleanerFactory in this package builds the SessionCleaner type used here.
 */
package app.di.providers;

import actions.KeyValueStore;
import loyaltytags.TagWorker;
import app.work2.TagWorkManagerBase;
import belnovio.TaggedWorker;
import notification.NotificationTagCanceller;
import loyalty.LoyaltyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogoutCleanupFactory implements Factory<RemoteLogoutCleanup> {
  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<SessionCleaner> sessionCleanerProvider;

  private final Provider<TaggedWorker> taggedWorkerProvider;

  /**
   * The imported simple name TagWorker here means loyaltytags.TagWorker, not the push variant
   * below.
   */
  private final Provider<TagWorker> loyaltyTagWorkerProvider;

  /**
   * Must stay fully qualified, because importing pushtags.TagWorker next to loyaltytags.TagWorker
   * would clash on the simple name. Swapping the two workers would not compile, since the types
   * differ.
   */
  private final Provider<pushtags.TagWorker> pushTagWorkerProvider;

  private final Provider<TagWorkManagerBase> tagWorkManagerProvider;

  private final Provider<NotificationTagCanceller> notificationTagCancellerProvider;

  /**
   * Stores the Providers without calling them, so building the factory never triggers construction
   * of the cleanup dependencies.
   */
  public RemoteLogoutCleanupFactory(Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<SessionCleaner> sessionCleanerProvider,
      Provider<TaggedWorker> taggedWorkerProvider, Provider<TagWorker> loyaltyTagWorkerProvider,
      Provider<pushtags.TagWorker> pushTagWorkerProvider,
      Provider<TagWorkManagerBase> tagWorkManagerProvider,
      Provider<NotificationTagCanceller> notificationTagCancellerProvider) {
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sessionCleanerProvider = sessionCleanerProvider;
    this.taggedWorkerProvider = taggedWorkerProvider;
    this.loyaltyTagWorkerProvider = loyaltyTagWorkerProvider;
    this.pushTagWorkerProvider = pushTagWorkerProvider;
    this.tagWorkManagerProvider = tagWorkManagerProvider;
    this.notificationTagCancellerProvider = notificationTagCancellerProvider;
  }

  public static RemoteLogoutCleanupFactory create(Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<SessionCleaner> sessionCleanerProvider,
      Provider<TaggedWorker> taggedWorkerProvider, Provider<TagWorker> loyaltyTagWorkerProvider,
      Provider<pushtags.TagWorker> pushTagWorkerProvider,
      Provider<TagWorkManagerBase> tagWorkManagerProvider,
      Provider<NotificationTagCanceller> notificationTagCancellerProvider) {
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
    // Resolution follows the parameter list, so the LoyaltyApi is obtained first and the
    // NotificationTagCanceller last.
    return newInstance(loyaltyApiProvider.get(), keyValueStoreProvider.get(),
        sessionCleanerProvider.get(), taggedWorkerProvider.get(), loyaltyTagWorkerProvider.get(),
        pushTagWorkerProvider.get(), tagWorkManagerProvider.get(),
        notificationTagCancellerProvider.get());
  }
}
