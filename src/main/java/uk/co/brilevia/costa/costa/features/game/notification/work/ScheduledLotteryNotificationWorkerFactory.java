/*
 * Dagger factory for ScheduledLotteryNotificationWorker.WorkerFactory. It hands the WorkerFactory
 * lazy handles to a NotificationHandler, a GetGameList and NotificationSettings rather than
 * resolved values. get wraps each stored provider with DoubleCheck.lazy and passes the three to
 * newInstance, so none of them is built while the WorkerFactory is created.
 */
package uk.co.brilevia.costa.costa.features.game.notification.work;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.notification2.NotificationHandler;

import app.notify.NotificationSettings;

import app.games.GetGameList;

import javax.inject.Provider;

public final class ScheduledLotteryNotificationWorkerFactory implements Factory<ScheduledLotteryNotificationWorker.WorkerFactory> {
  private final Provider<NotificationHandler> lotteryProvider;

  private final Provider<GetGameList> notifierProvider;

  private final Provider<NotificationSettings> scheduleProvider;

  public ScheduledLotteryNotificationWorkerFactory(
      Provider<NotificationHandler> lotteryProvider,
      Provider<GetGameList> notifierProvider,
      Provider<NotificationSettings> scheduleProvider) {
    this.lotteryProvider = lotteryProvider;
    this.notifierProvider = notifierProvider;
    this.scheduleProvider = scheduleProvider;
  }

  @Override
  public ScheduledLotteryNotificationWorker.WorkerFactory get() {
    // DoubleCheck.lazy calls its provider at most once, on the first get of the Lazy, then returns
    // the cached value under thread-safe locking. Each get here makes three fresh Lazy wrappers,
    // so the caching holds per WorkerFactory, not across them.
    return newInstance(DoubleCheck.lazy(lotteryProvider), DoubleCheck.lazy(notifierProvider), DoubleCheck.lazy(scheduleProvider));
  }

  public static ScheduledLotteryNotificationWorkerFactory create(
      Provider<NotificationHandler> lotteryProvider,
      Provider<GetGameList> notifierProvider,
      Provider<NotificationSettings> scheduleProvider) {
    return new ScheduledLotteryNotificationWorkerFactory(lotteryProvider, notifierProvider, scheduleProvider);
  }

  public static ScheduledLotteryNotificationWorker.WorkerFactory newInstance(
      dagger.Lazy<NotificationHandler> lotteryProvider,
      dagger.Lazy<GetGameList> notifierProvider,
      dagger.Lazy<NotificationSettings> scheduleProvider) {
    return new ScheduledLotteryNotificationWorker.WorkerFactory(lotteryProvider, notifierProvider, scheduleProvider);
  }
}
