/*
 * Builds CustomisationViewModelFactory objects that combine nine injected dependencies with two
 * values given at call time: a CustomisationDto selection and a text string. It has no no-argument
 * get(), because its product needs those two call-time values. StorageCallbackFactory holds one
 * and calls build() for each create(). build() resolves all nine providers afresh and forwards
 * them, followed by the two call-time values, to the static provide().
 */
package app.productoptions;

import app.cart.CustomisationMapper;
import app.schedulers.Schedulers;
import analytics.CompositeAnalyticsTracker;
import errors2.GlobalErrorHandler;
import javax.inject.Provider;
import product.pricing.AddOrUpdateCartItem;
import product.pricing.ConfigurableSelector;
import product.pricing.MultipleExtrasResolver;
import product.pricing.ProductCustomisationStore;
import product.pricing.SingleExtrasResolver;
import app.customisation.CustomisationDto;

public final class StorageGroupFactory {
  private final Provider<CustomisationMapper> contextProvider;

  private final Provider<CompositeAnalyticsTracker> clientProvider;

  private final Provider<Schedulers> configProvider;

  private final Provider<GlobalErrorHandler> uploaderProvider;

  private final Provider<AddOrUpdateCartItem> cacheProvider;

  private final Provider<ConfigurableSelector> queueProvider;

  private final Provider<SingleExtrasResolver> retryProvider;

  private final Provider<MultipleExtrasResolver> timerProvider;

  private final Provider<ProductCustomisationStore> listenerProvider;

  /**
   * The field names do not match their types (contextProvider holds a CustomisationMapper,
   * listenerProvider a ProductCustomisationStore, and so on); an argument's position, not its
   * name, decides which dependency it is.
   */
  public StorageGroupFactory(Provider<CustomisationMapper> contextProvider,
      Provider<CompositeAnalyticsTracker> clientProvider, Provider<Schedulers> configProvider,
      Provider<GlobalErrorHandler> uploaderProvider, Provider<AddOrUpdateCartItem> cacheProvider,
      Provider<ConfigurableSelector> queueProvider, Provider<SingleExtrasResolver> retryProvider,
      Provider<MultipleExtrasResolver> timerProvider,
      Provider<ProductCustomisationStore> listenerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.uploaderProvider = uploaderProvider;
    this.cacheProvider = cacheProvider;
    this.queueProvider = queueProvider;
    this.retryProvider = retryProvider;
    this.timerProvider = timerProvider;
    this.listenerProvider = listenerProvider;
  }

  public static StorageGroupFactory create(Provider<CustomisationMapper> contextProvider,
      Provider<CompositeAnalyticsTracker> clientProvider, Provider<Schedulers> configProvider,
      Provider<GlobalErrorHandler> uploaderProvider, Provider<AddOrUpdateCartItem> cacheProvider,
      Provider<ConfigurableSelector> queueProvider, Provider<SingleExtrasResolver> retryProvider,
      Provider<MultipleExtrasResolver> timerProvider,
      Provider<ProductCustomisationStore> listenerProvider) {
    return new StorageGroupFactory(contextProvider, clientProvider, configProvider, uploaderProvider, cacheProvider, queueProvider, retryProvider, timerProvider, listenerProvider);
  }

  /**
   * Static, so code holding resolved dependencies can build the view model without an instance of
   * this class; selection and text are passed through unchanged.
   */
  public static CustomisationViewModelFactory provide(CustomisationMapper contextProvider,
      CompositeAnalyticsTracker clientProvider, Schedulers configProvider,
      GlobalErrorHandler uploaderProvider, AddOrUpdateCartItem cacheProvider,
      ConfigurableSelector queueProvider, SingleExtrasResolver retryProvider,
      MultipleExtrasResolver timerProvider, ProductCustomisationStore listenerProvider,
      CustomisationDto selection, String text) {
    return new CustomisationViewModelFactory(contextProvider, clientProvider, configProvider, uploaderProvider, cacheProvider, queueProvider, retryProvider, timerProvider, listenerProvider, selection, text);
  }

  public CustomisationViewModelFactory build(CustomisationDto selection, String text) {
    // Every build() asks each provider again, so each view model gets whatever those providers
    // return on that call. Nothing here checks selection or text for null, so any null value
    // reaches the constructor as is.
    return provide(contextProvider.get(), clientProvider.get(), configProvider.get(), uploaderProvider.get(), cacheProvider.get(), queueProvider.get(), retryProvider.get(), timerProvider.get(), listenerProvider.get(), selection, text);
  }
}
