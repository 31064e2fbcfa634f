/*
 * Dagger factory that assembles CardRepositoryImpl from five dependencies: a PaymentCardApi, a
 * NetworkCardMapper, a ResponseExceptionMapper, a PaymentsExceptionMapper and an
 * EmulatorAwareDeviceInfo. get() resolves each provider on every call and passes the values in
 * constructor order through newInstance. The provider field names do not reflect the types they
 * supply.
 */
package payments.cards;

import app.device.EmulatorAwareDeviceInfo;

import akamai.errors.ResponseExceptionMapper;

import app.payment2.PaymentCardApi;

import app.payment3.NetworkCardMapper;
import app.payment3.PaymentsExceptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportsPresenterFactory implements Factory<CardRepositoryImpl> {
  /**
   * Supplies the PaymentCardApi, the first constructor argument.
   */
  private final Provider<PaymentCardApi> resourcesProvider;

  /**
   * Supplies the NetworkCardMapper, the second constructor argument.
   */
  private final Provider<NetworkCardMapper> sourceProvider;

  /**
   * Supplies the ResponseExceptionMapper, passed under the parameter name handleApiError.
   */
  private final Provider<ResponseExceptionMapper> trackerProvider;

  /**
   * Supplies the PaymentsExceptionMapper, the fourth constructor argument.
   */
  private final Provider<PaymentsExceptionMapper> navigatorProvider;

  /**
   * Supplies the EmulatorAwareDeviceInfo, the last constructor argument.
   */
  private final Provider<EmulatorAwareDeviceInfo> clockProvider;

  public SportsPresenterFactory(Provider<PaymentCardApi> resourcesProvider,
                                Provider<NetworkCardMapper> sourceProvider, Provider<ResponseExceptionMapper> trackerProvider,
                                Provider<PaymentsExceptionMapper> navigatorProvider, Provider<EmulatorAwareDeviceInfo> clockProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sourceProvider = sourceProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.clockProvider = clockProvider;
  }

  public static SportsPresenterFactory create(Provider<PaymentCardApi> resourcesProvider,
                                              Provider<NetworkCardMapper> sourceProvider, Provider<ResponseExceptionMapper> trackerProvider,
                                              Provider<PaymentsExceptionMapper> navigatorProvider,
                                              Provider<EmulatorAwareDeviceInfo> clockProvider) {
    return new SportsPresenterFactory(resourcesProvider, sourceProvider, trackerProvider, navigatorProvider, clockProvider);
  }

  /**
   * The two exception mappers have distinct types, so passing them in swapped positions fails to
   * compile rather than mixing up their roles.
   */
  public static CardRepositoryImpl newInstance(PaymentCardApi paymentCardApi,
                                               NetworkCardMapper networkCardMapper, ResponseExceptionMapper handleApiError,
                                               PaymentsExceptionMapper paymentsExceptionMapper, EmulatorAwareDeviceInfo emulatorAwareDeviceInfo) {
    return new CardRepositoryImpl(paymentCardApi, networkCardMapper, handleApiError, paymentsExceptionMapper, emulatorAwareDeviceInfo);
  }

  @Override
  public CardRepositoryImpl get() {
    // All five providers are resolved on each call, and a new repository is constructed every
    // time.
    return newInstance(resourcesProvider.get(), sourceProvider.get(), trackerProvider.get(), navigatorProvider.get(), clockProvider.get());
  }
}
