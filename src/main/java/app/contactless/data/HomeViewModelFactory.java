/*
 * Builds ContactlessApiImpl objects for Dagger from five providers: an express API, emulator-aware
 * device info, a machine data mapper and two exception mappers. The constructor or fromProviders
 * stores the providers. Each get() call then pulls one value from every provider and passes them
 * through newInstance to the ContactlessApiImpl constructor. Nothing is cached here, so each get()
 * returns a new object unless a provider itself reuses values.
 */
package app.contactless.data;

import dagger.internal.Factory;

import app.contactless3.ContactlessExpressApi;

import app.device.EmulatorAwareDeviceInfo;

import app.express.mapping.ExpressMachineDataMapper;

import akamai.errors.ResponseExceptionMapper;

import app.payment3.PaymentsExceptionMapper;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<ContactlessApiImpl> {
  private final Provider<ContactlessExpressApi> homeProvider;

  private final Provider<EmulatorAwareDeviceInfo> repositoryProvider;

  private final Provider<ExpressMachineDataMapper> sessionProvider;

  private final Provider<ResponseExceptionMapper> settingsProvider;

  private final Provider<PaymentsExceptionMapper> schedulerProvider;

  public HomeViewModelFactory(Provider<ContactlessExpressApi> homeProvider,
      Provider<EmulatorAwareDeviceInfo> repositoryProvider,
      Provider<ExpressMachineDataMapper> sessionProvider,
      Provider<ResponseExceptionMapper> settingsProvider,
      Provider<PaymentsExceptionMapper> schedulerProvider) {
    this.homeProvider = homeProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static creation entry point that does the same as the constructor, with the five providers in
   * the order the constructor expects.
   */
  public static HomeViewModelFactory fromProviders(Provider<ContactlessExpressApi> homeProvider,
      Provider<EmulatorAwareDeviceInfo> repositoryProvider,
      Provider<ExpressMachineDataMapper> sessionProvider,
      Provider<ResponseExceptionMapper> settingsProvider,
      Provider<PaymentsExceptionMapper> schedulerProvider) {
    return new HomeViewModelFactory(homeProvider, repositoryProvider, sessionProvider, settingsProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the object directly, without
   * providers. The argument order must match the ContactlessApiImpl constructor.
   */
  public static ContactlessApiImpl newInstance(ContactlessExpressApi home,
      EmulatorAwareDeviceInfo repository, ExpressMachineDataMapper session,
      ResponseExceptionMapper settings, PaymentsExceptionMapper scheduler) {
    return new ContactlessApiImpl(home, repository, session, settings, scheduler);
  }

  @Override
  public ContactlessApiImpl get() {
    // Providers are read in field order, so any work done while resolving them happens in that
    // order. A provider that throws stops the build.
    return newInstance(homeProvider.get(), repositoryProvider.get(), sessionProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
