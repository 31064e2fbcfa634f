package app.contactless.data;

import fl.d_2;

import app.contactless3.ContactlessExpressApi;

import app.device.EmulatorAwareDeviceInfo;

import app.express.mapping.ExpressMachineDataMapper;

import akamai.errors.ResponseExceptionMapper;

import app.payment3.PaymentsExceptionMapper;

import vm.a_2;

/**
 * Builds a ContactlessApiImpl from five providers; the field names do not match the types they
 * hold.
 */
public final class HomeViewModelFactory implements d_2<ContactlessApiImpl> {
  private final a_2<ContactlessExpressApi> homeProvider;

  private final a_2<EmulatorAwareDeviceInfo> repositoryProvider;

  private final a_2<ExpressMachineDataMapper> sessionProvider;

  private final a_2<ResponseExceptionMapper> settingsProvider;

  private final a_2<PaymentsExceptionMapper> schedulerProvider;

  public HomeViewModelFactory(a_2<ContactlessExpressApi> homeProvider,
      a_2<EmulatorAwareDeviceInfo> repositoryProvider,
      a_2<ExpressMachineDataMapper> sessionProvider,
      a_2<ResponseExceptionMapper> settingsProvider,
      a_2<PaymentsExceptionMapper> schedulerProvider) {
    this.homeProvider = homeProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static HomeViewModelFactory fromProviders(a_2<ContactlessExpressApi> homeProvider,
      a_2<EmulatorAwareDeviceInfo> repositoryProvider,
      a_2<ExpressMachineDataMapper> sessionProvider,
      a_2<ResponseExceptionMapper> settingsProvider,
      a_2<PaymentsExceptionMapper> schedulerProvider) {
    return new HomeViewModelFactory(homeProvider, repositoryProvider, sessionProvider, settingsProvider, schedulerProvider);
  }

  /**
   * Parameter order must match the ContactlessApiImpl constructor: api, device info, machine data
   * mapper, response mapper, payments mapper.
   */
  public static ContactlessApiImpl newInstance(ContactlessExpressApi home,
      EmulatorAwareDeviceInfo repository, ExpressMachineDataMapper session,
      ResponseExceptionMapper settings, PaymentsExceptionMapper scheduler) {
    return new ContactlessApiImpl(home, repository, session, settings, scheduler);
  }

  @Override
  public ContactlessApiImpl get() {
    // All five providers are read eagerly and in declaration order on every get(), so each call
    // can yield fresh dependencies.
    return newInstance(homeProvider.get(), repositoryProvider.get(), sessionProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
