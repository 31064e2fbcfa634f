/*
 * Builds the add-card view model from five injected dependencies. get() asks each stored Provider
 * for a value and passes all five to newInstance, which calls the view model constructor, so every
 * get() call returns a new view model. create() only wraps the five providers in a new factory.
 * newInstance can be called directly when the dependencies are already at hand.
 */
package app.addcard;

import analytics.CompositeAnalyticsTracker;
import app.cardtypes.SupportedCardTypesProvider;
import errors.GlobalErrorHandler;
import uk.co.brilevia.costa.costa.data.payment.api.mapper.AccessCheckoutExceptionMapper;
import uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardViewModel;

public final class AddCardFactory implements dagger.internal.Factory<WorldpayAddCardViewModel> {
  private final javax.inject.Provider<AccessCheckoutExceptionMapper> mapperProvider;

  private final javax.inject.Provider<AddCardSessionUseCase> stateProvider;

  /**
   * The field names do not follow the types they hold, so match them by type when editing:
   * validatorProvider supplies the CompositeAnalyticsTracker, formProvider the GlobalErrorHandler,
   * and analyticsProvider the SupportedCardTypesProvider.
   */
  private final javax.inject.Provider<CompositeAnalyticsTracker> validatorProvider;

  private final javax.inject.Provider<GlobalErrorHandler> formProvider;

  private final javax.inject.Provider<SupportedCardTypesProvider> analyticsProvider;

  public AddCardFactory(javax.inject.Provider<AccessCheckoutExceptionMapper> mapperProvider,
      javax.inject.Provider<AddCardSessionUseCase> stateProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> validatorProvider,
      javax.inject.Provider<GlobalErrorHandler> formProvider,
      javax.inject.Provider<SupportedCardTypesProvider> analyticsProvider) {
    this.mapperProvider = mapperProvider;
    this.stateProvider = stateProvider;
    this.validatorProvider = validatorProvider;
    this.formProvider = formProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AddCardFactory create(javax.inject.Provider<AccessCheckoutExceptionMapper> mapperProvider,
      javax.inject.Provider<AddCardSessionUseCase> stateProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> validatorProvider,
      javax.inject.Provider<GlobalErrorHandler> formProvider,
      javax.inject.Provider<SupportedCardTypesProvider> analyticsProvider) {
    return new AddCardFactory(mapperProvider, stateProvider, validatorProvider, formProvider, analyticsProvider);
  }

  public static WorldpayAddCardViewModel newInstance(AccessCheckoutExceptionMapper mapper,
      AddCardSessionUseCase state, CompositeAnalyticsTracker validator,
      GlobalErrorHandler form, SupportedCardTypesProvider analytics) {
    return new WorldpayAddCardViewModel(mapper, state, validator, form, analytics);
  }

  @Override
  public WorldpayAddCardViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are never asked and no view model is built.
    return newInstance(mapperProvider.get(), stateProvider.get(), validatorProvider.get(), formProvider.get(), analyticsProvider.get());
  }
}
