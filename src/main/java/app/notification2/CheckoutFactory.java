/*
 * Dagger factory for NotificationHandlerImpl, which takes fifteen dependencies. They are: a
 * poster, a creator, three notifiers, card and voucher refresh use cases, a context manager, an
 * offers-enabled check, schedulers, analytics, a notification channel, coroutine contexts, an
 * error handler factory and a flag. The constructor and create() only store the fifteen providers.
 * Each get() resolves thirteen of them at once and wraps the game reminder notifier and
 * notification channel providers in Lazy handles. It then calls the static build(), which forwards
 * all fifteen by position to the NotificationHandlerImpl constructor.
 */
package app.notification2;

import analytics.CompositeAnalyticsTracker;
import usecases.ForceRefreshCardUseCase;
import app.coroutines.CoroutineContextProvider;
import app.errors.GlobalErrorHandlerFactory;
import app.express.notification.ContextManager;
import app.game.AlwaysOnFlag;
import app.notification.NotificationPoster;
import app.notification3.GameReminderNotifier;
import app.notification3.GameSaveNotifier;
import app.notification3.NotificationCreator;
import app.notification3.PlacedOrderNotifier;
import app.offers.usecase.RefreshVouchersUseCase;
import app.usecase2.IsOffersEnabledUseCase;
import app.schedulers.Schedulers;
import app.notify.NotificationChannel2;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutFactory implements Factory<NotificationHandlerImpl> {
  /**
   * Field names do not describe their contents. Each field holds the provider passed at the same
   * position in the constructor, from provider (NotificationPoster) through provider15
   * (AlwaysOnFlag), and get() reads them in that same order.
   */
  private final Provider<NotificationPoster> settingsProvider;
  private final Provider<NotificationCreator> basketProvider;
  private final Provider<PlacedOrderNotifier> couponProvider;
  private final Provider<GameSaveNotifier> offerProvider;
  private final Provider<GameReminderNotifier> inventoryProvider;
  private final Provider<ForceRefreshCardUseCase> paymentProvider;
  private final Provider<RefreshVouchersUseCase> addressProvider;
  private final Provider<ContextManager> deliveryProvider;
  private final Provider<IsOffersEnabledUseCase> loyaltyProvider;
  private final Provider<Schedulers> priceProvider;
  private final Provider<CompositeAnalyticsTracker> promoProvider;
  private final Provider<NotificationChannel2> voucherProvider;
  private final Provider<CoroutineContextProvider> taxProvider;
  private final Provider<GlobalErrorHandlerFactory> storeProvider;
  private final Provider<AlwaysOnFlag> checkoutProvider;

  /**
   * All fifteen parameter types are distinct, so passing the providers in the wrong order is
   * caught by the compiler.
   */
  public CheckoutFactory(
      Provider<NotificationPoster> provider,
      Provider<NotificationCreator> provider2,
      Provider<PlacedOrderNotifier> provider3,
      Provider<GameSaveNotifier> provider4,
      Provider<GameReminderNotifier> provider5,
      Provider<ForceRefreshCardUseCase> provider6,
      Provider<RefreshVouchersUseCase> provider7,
      Provider<ContextManager> provider8,
      Provider<IsOffersEnabledUseCase> provider9,
      Provider<Schedulers> provider10,
      Provider<CompositeAnalyticsTracker> provider11,
      Provider<NotificationChannel2> provider12,
      Provider<CoroutineContextProvider> provider13,
      Provider<GlobalErrorHandlerFactory> provider14,
      Provider<AlwaysOnFlag> provider15
  ) {
    this.settingsProvider = provider;
    this.basketProvider = provider2;
    this.couponProvider = provider3;
    this.offerProvider = provider4;
    this.inventoryProvider = provider5;
    this.paymentProvider = provider6;
    this.addressProvider = provider7;
    this.deliveryProvider = provider8;
    this.loyaltyProvider = provider9;
    this.priceProvider = provider10;
    this.promoProvider = provider11;
    this.voucherProvider = provider12;
    this.taxProvider = provider13;
    this.storeProvider = provider14;
    this.checkoutProvider = provider15;
  }

  public static CheckoutFactory create(
      Provider<NotificationPoster> provider,
      Provider<NotificationCreator> provider2,
      Provider<PlacedOrderNotifier> provider3,
      Provider<GameSaveNotifier> provider4,
      Provider<GameReminderNotifier> provider5,
      Provider<ForceRefreshCardUseCase> provider6,
      Provider<RefreshVouchersUseCase> provider7,
      Provider<ContextManager> provider8,
      Provider<IsOffersEnabledUseCase> provider9,
      Provider<Schedulers> provider10,
      Provider<CompositeAnalyticsTracker> provider11,
      Provider<NotificationChannel2> provider12,
      Provider<CoroutineContextProvider> provider13,
      Provider<GlobalErrorHandlerFactory> provider14,
      Provider<AlwaysOnFlag> provider15
  ) {
    return new CheckoutFactory(
        provider,
        provider2,
        provider3,
        provider4,
        provider5,
        provider6,
        provider7,
        provider8,
        provider9,
        provider10,
        provider11,
        provider12,
        provider13,
        provider14,
        provider15
    );
  }

  /**
   * The game reminder notifier (fifth) and the notification channel (twelfth) arrive as Lazy, so
   * callers outside Dagger must wrap those two. The remaining thirteen are plain instances.
   */
  public static NotificationHandlerImpl build(
      NotificationPoster notificationPoster,
      NotificationCreator notificationCreator,
      PlacedOrderNotifier placedOrderNotifier,
      GameSaveNotifier gameSaveNotifier,
      Lazy<GameReminderNotifier> gameReminderNotifierProvider,
      ForceRefreshCardUseCase forceRefreshCardUseCase,
      RefreshVouchersUseCase refreshVouchersUseCase,
      ContextManager contextManager,
      IsOffersEnabledUseCase isOffersEnabledUseCase,
      Schedulers schedulers,
      CompositeAnalyticsTracker compositeAnalyticsTracker,
      Lazy<NotificationChannel2> notificationChannelProvider,
      CoroutineContextProvider coroutineContextProvider,
      GlobalErrorHandlerFactory globalErrorHandlerFactory,
      AlwaysOnFlag alwaysOnFlag
  ) {
    return new NotificationHandlerImpl(
        notificationPoster,
        notificationCreator,
        placedOrderNotifier,
        gameSaveNotifier,
        gameReminderNotifierProvider,
        forceRefreshCardUseCase,
        refreshVouchersUseCase,
        contextManager,
        isOffersEnabledUseCase,
        schedulers,
        compositeAnalyticsTracker,
        notificationChannelProvider,
        coroutineContextProvider,
        globalErrorHandlerFactory,
        alwaysOnFlag
    );
  }

  @Override
  public NotificationHandlerImpl get() {
    // Only inventoryProvider and voucherProvider go through DoubleCheck.lazy. Their objects are
    // created on the handler's first Lazy.get() and cached for that handler, so a handler that
    // never uses them never builds them. Every other provider is called once per get(), and the
    // provider decides whether it returns a shared or a new instance.
    return build(
        settingsProvider.get(),
        basketProvider.get(),
        couponProvider.get(),
        offerProvider.get(),
        DoubleCheck.lazy(inventoryProvider),
        paymentProvider.get(),
        addressProvider.get(),
        deliveryProvider.get(),
        loyaltyProvider.get(),
        priceProvider.get(),
        promoProvider.get(),
        DoubleCheck.lazy(voucherProvider),
        taxProvider.get(),
        storeProvider.get(),
        checkoutProvider.get()
    );
  }
}
