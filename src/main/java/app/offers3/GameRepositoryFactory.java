/*
 * Dagger factory that assembles ObnoTiaApiImpl from four injected dependencies: an ObnoTiaService,
 * a ResponseExceptionMapper, a TimeProvider and an EmulatorAwareDeviceInfo. get() resolves each
 * provider once per call and passes the results in that order to newInstance, which calls the
 * constructor directly.
 */
package app.offers3;

import app.device.EmulatorAwareDeviceInfo;

import akamai.errors.ResponseExceptionMapper;

import app.timeprovider.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObnoTiaApiImpl. The provider field names do not follow the types they supply, so go
 * by the generic types.
 */
public final class GameRepositoryFactory implements Factory<ObnoTiaApiImpl> {
  /**
   * Supplies the ObnoTiaService, the first constructor argument.
   */
  private final Provider<ObnoTiaService> gameProvider;

  /**
   * Supplies the ResponseExceptionMapper, passed second under the parameter name handleApiError.
   */
  private final Provider<ResponseExceptionMapper> schemeProvider;

  /**
   * Supplies the TimeProvider, passed third under the parameter name errorHandler.
   */
  private final Provider<TimeProvider> helperProvider;

  /**
   * Supplies the EmulatorAwareDeviceInfo, the last constructor argument.
   */
  private final Provider<EmulatorAwareDeviceInfo> clockProvider;

  public GameRepositoryFactory(Provider<ObnoTiaService> gameProvider,
                               Provider<ResponseExceptionMapper> schemeProvider, Provider<TimeProvider> helperProvider,
                               Provider<EmulatorAwareDeviceInfo> clockProvider) {
    this.gameProvider = gameProvider;
    this.schemeProvider = schemeProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
  }

  public static GameRepositoryFactory create(Provider<ObnoTiaService> gameProvider,
                                             Provider<ResponseExceptionMapper> schemeProvider,
                                             Provider<TimeProvider> helperProvider, Provider<EmulatorAwareDeviceInfo> clockProvider) {
    return new GameRepositoryFactory(gameProvider, schemeProvider, helperProvider, clockProvider);
  }

  /**
   * Argument order mirrors the ObnoTiaApiImpl constructor, and because all four types differ, a
   * reordering would fail to compile rather than silently swap values.
   */
  public static ObnoTiaApiImpl newInstance(ObnoTiaService obnoTiaService,
                                                 ResponseExceptionMapper handleApiError, TimeProvider errorHandler, EmulatorAwareDeviceInfo emulatorAwareDeviceInfo) {
    return new ObnoTiaApiImpl(obnoTiaService, handleApiError, errorHandler, emulatorAwareDeviceInfo);
  }

  @Override
  public ObnoTiaApiImpl get() {
    // The providers are resolved in constructor order on every call, and each call invokes the
    // constructor again.
    return newInstance(gameProvider.get(), schemeProvider.get(), helperProvider.get(), clockProvider.get());
  }
}
