package app.di.providers;

import app.fcm2.FcmTokenSource;
import app.push.api.FcmTokenRepository;
import app.schedulers.Schedulers;

import fl.d_2;

import vm.a_2;

/**
 * Builds a SendFcmTokenToCommerce from a token source, a repository and schedulers. Every get
 * yields a new instance.
 */
public final class SendFcmTokenToCommerceFactory implements d_2<SendFcmTokenToCommerce> {
  private final a_2<FcmTokenSource> fcmTokenSourceProvider;

  private final a_2<FcmTokenRepository> fcmTokenRepositoryProvider;

  private final a_2<Schedulers> schedulersProvider;

  public SendFcmTokenToCommerceFactory(a_2<FcmTokenSource> fcmTokenSourceProvider,
      a_2<FcmTokenRepository> fcmTokenRepositoryProvider, a_2<Schedulers> schedulersProvider) {
    this.fcmTokenSourceProvider = fcmTokenSourceProvider;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static SendFcmTokenToCommerceFactory create(a_2<FcmTokenSource> fcmTokenSourceProvider,
      a_2<FcmTokenRepository> fcmTokenRepositoryProvider, a_2<Schedulers> schedulersProvider) {
    return new SendFcmTokenToCommerceFactory(fcmTokenSourceProvider, fcmTokenRepositoryProvider,
        schedulersProvider);
  }

  public static SendFcmTokenToCommerce newInstance(FcmTokenSource fcmTokenSource,
      FcmTokenRepository fcmTokenRepository, Schedulers schedulers) {
    return new SendFcmTokenToCommerce(fcmTokenSource, fcmTokenRepository, schedulers);
  }

  @Override
  public SendFcmTokenToCommerce get() {
    // All three providers are read per call. A provider that returns a scoped singleton is shared
    // across instances; an unscoped one is not.
    return newInstance(fcmTokenSourceProvider.get(), fcmTokenRepositoryProvider.get(),
        schedulersProvider.get());
  }
}
