/*
 * Dagger factory that builds a NotificationPreferenceWorker.NotificationPreferenceWorkerFactory
 * around a QuaviNorSaveUseCase. get takes one value from the stored provider and passes it to
 * newInstance, which calls the constructor.
 */
package uk.co.brilevia.costa.costa.features.notificationprompt;

import dagger.internal.Factory;

import app.loyalty.preferences.QuaviNorSaveUseCase;

import javax.inject.Provider;

public final class NotificationPreferenceWorkerFactory implements Factory<NotificationPreferenceWorker.NotificationPreferenceWorkerFactory> {
  private final Provider<QuaviNorSaveUseCase> preferencesProvider;

  public NotificationPreferenceWorkerFactory(
      Provider<QuaviNorSaveUseCase> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationPreferenceWorker.NotificationPreferenceWorkerFactory get() {
    // The provider is asked again on each call, so each get yields a new worker factory. Whether
    // the use case is shared depends on the provider's scope.
    return newInstance(preferencesProvider.get());
  }

  public static NotificationPreferenceWorkerFactory create(
      Provider<QuaviNorSaveUseCase> preferencesProvider) {
    return new NotificationPreferenceWorkerFactory(preferencesProvider);
  }

  public static NotificationPreferenceWorker.NotificationPreferenceWorkerFactory newInstance(
      QuaviNorSaveUseCase preferences) {
    return new NotificationPreferenceWorker.NotificationPreferenceWorkerFactory(preferences);
  }
}
