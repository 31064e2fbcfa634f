/*
 * Dagger factory that builds a PreOrderNotificationWorker.PreOrderWorkerFactory from a
 * PlacedOrderNotifier, a NotificationPoster and Schedulers. The constructor or create stores the
 * providers, and get asks each for a value and passes all three to newInstance.
 */
package uk.co.brilevia.costa.costa.features.notification.workers;

import dagger.internal.Factory;

import app.notification.NotificationPoster;

import app.notification3.PlacedOrderNotifier;

import app.schedulers.Schedulers;

import javax.inject.Provider;

public final class PreOrderNotificationWorkerFactory implements Factory<PreOrderNotificationWorker.PreOrderWorkerFactory> {
  private final Provider<PlacedOrderNotifier> orderProvider;

  private final Provider<NotificationPoster> promptProvider;

  private final Provider<Schedulers> userProvider;

  public PreOrderNotificationWorkerFactory(Provider<PlacedOrderNotifier> orderProvider,
      Provider<NotificationPoster> promptProvider, Provider<Schedulers> userProvider) {
    this.orderProvider = orderProvider;
    this.promptProvider = promptProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PreOrderNotificationWorker.PreOrderWorkerFactory get() {
    // Each call builds a new PreOrderWorkerFactory. The three providers are asked in order, and if
    // one throws, the build stops before the constructor runs.
    return newInstance(orderProvider.get(), promptProvider.get(), userProvider.get());
  }

  public static PreOrderNotificationWorkerFactory create(Provider<PlacedOrderNotifier> orderProvider,
      Provider<NotificationPoster> promptProvider, Provider<Schedulers> userProvider) {
    return new PreOrderNotificationWorkerFactory(orderProvider, promptProvider, userProvider);
  }

  /**
   * The argument order follows the PreOrderWorkerFactory constructor.
   */
  public static PreOrderNotificationWorker.PreOrderWorkerFactory newInstance(
      PlacedOrderNotifier order, NotificationPoster prompt, Schedulers user) {
    return new PreOrderNotificationWorker.PreOrderWorkerFactory(order, prompt, user);
  }
}
