package app.addcard;

import analytics.CompositeAnalyticsTracker;
import app.cardtypes.SupportedCardTypesProvider;
import errors.GlobalErrorHandler;
import uk.co.brilevia.costa.costa.data.payment.api.mapper.AccessCheckoutExceptionMapper;
import uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardViewModel;

/**
 * Builds a WorldpayAddCardViewModel on every get() call, so each call yields a separate view
 * model.
 */
public final class AddCardFactory implements fl.d_2<WorldpayAddCardViewModel> {
  /**
   * Field names do not match their types: validatorProvider holds the analytics tracker,
   * formProvider the error handler, analyticsProvider the card-type provider.
   */
  private final vm.a_2<AccessCheckoutExceptionMapper> mapperProvider;

  private final vm.a_2<AddCardSessionUseCase> stateProvider;

  private final vm.a_2<CompositeAnalyticsTracker> validatorProvider;

  private final vm.a_2<GlobalErrorHandler> formProvider;

  private final vm.a_2<SupportedCardTypesProvider> analyticsProvider;

  public AddCardFactory(vm.a_2<AccessCheckoutExceptionMapper> mapperProvider,
      vm.a_2<AddCardSessionUseCase> stateProvider,
      vm.a_2<CompositeAnalyticsTracker> validatorProvider,
      vm.a_2<GlobalErrorHandler> formProvider,
      vm.a_2<SupportedCardTypesProvider> analyticsProvider) {
    this.mapperProvider = mapperProvider;
    this.stateProvider = stateProvider;
    this.validatorProvider = validatorProvider;
    this.formProvider = formProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AddCardFactory create(vm.a_2<AccessCheckoutExceptionMapper> mapperProvider,
      vm.a_2<AddCardSessionUseCase> stateProvider,
      vm.a_2<CompositeAnalyticsTracker> validatorProvider,
      vm.a_2<GlobalErrorHandler> formProvider,
      vm.a_2<SupportedCardTypesProvider> analyticsProvider) {
    return new AddCardFactory(mapperProvider, stateProvider, validatorProvider, formProvider, analyticsProvider);
  }

  public static WorldpayAddCardViewModel newInstance(AccessCheckoutExceptionMapper mapper,
      AddCardSessionUseCase state, CompositeAnalyticsTracker validator,
      GlobalErrorHandler form, SupportedCardTypesProvider analytics) {
    // The constructor takes arguments in this exact order: mapper, session use case, tracker,
    // error handler, card types.
    return new WorldpayAddCardViewModel(mapper, state, validator, form, analytics);
  }

  @Override
  public WorldpayAddCardViewModel get() {
    // All five providers are read on each call, in the same order as the constructor arguments.
    return newInstance(mapperProvider.get(), stateProvider.get(), validatorProvider.get(), formProvider.get(), analyticsProvider.get());
  }
}
