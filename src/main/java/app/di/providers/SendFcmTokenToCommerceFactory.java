/*
 * Builds SendFcmTokenToCommerce from an FcmTokenSource, an FcmTokenRepository and a Schedulers
 * object. get() reads the three Providers on each call, and newInstance constructs a new instance
 * from them in that order.
 */
package app.di.providers;

import app.fcm2.FcmTokenSource;
import app.push.api.FcmTokenRepository;
import app.schedulers.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFcmTokenToCommerceFactory implements Factory<SendFcmTokenToCommerce> {
  private final Provider<FcmTokenSource> fcmTokenSourceProvider;

  private final Provider<FcmTokenRepository> fcmTokenRepositoryProvider;

  /**
   * The three Provider fields are set once in the constructor and never reassigned; nothing is
   * resolved until get() runs.
   */
  private final Provider<Schedulers> schedulersProvider;

  public SendFcmTokenToCommerceFactory(Provider<FcmTokenSource> fcmTokenSourceProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider, Provider<Schedulers> schedulersProvider) {
    this.fcmTokenSourceProvider = fcmTokenSourceProvider;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static SendFcmTokenToCommerceFactory create(Provider<FcmTokenSource> fcmTokenSourceProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider, Provider<Schedulers> schedulersProvider) {
    return new SendFcmTokenToCommerceFactory(fcmTokenSourceProvider, fcmTokenRepositoryProvider,
        schedulersProvider);
  }

  public static SendFcmTokenToCommerce newInstance(FcmTokenSource fcmTokenSource,
      FcmTokenRepository fcmTokenRepository, Schedulers schedulers) {
    return new SendFcmTokenToCommerce(fcmTokenSource, fcmTokenRepository, schedulers);
  }

  @Override
  public SendFcmTokenToCommerce get() {
    // No caching: two get() calls produce two separate SendFcmTokenToCommerce objects, even when
    // every Provider returns the same instances.
    return newInstance(fcmTokenSourceProvider.get(), fcmTokenRepositoryProvider.get(),
        schedulersProvider.get());
  }
}
