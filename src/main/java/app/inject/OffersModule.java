/*
 * Dagger module of static providers that build the offer objects the code screen's graph injects.
 * The active-offers and footer-banner use cases both take the ObnoTiaRepository, TimeProvider and
 * the VoucherToActiveOfferItemMapper built by the last provider. UserSessionStore feeds two
 * bindings: the wallet card built from its card number, and the store itself exposed as
 * SessionStorage. No provider carries a scope annotation, so each injection runs the provider
 * again and gets new objects.
 */
package app.inject;

import android.content.Context;

import actions.StringProvider4;
import app.di.prefs.UserSessionStore;
import app.basket.rewards.VoucherNameFormatter;
import app.di3.ActiveOffersSource;
import app.di3.RewardToOfferMapper;
import app.features.FourthTextLabel;
import app.obnotia.ObnoTiaRepository;
import app.offers.GetFooterBannerVouchersUseCaseImpl;
import app.offers.GetStoredActiveOffersUseCaseImpl;
import app.offers.VoucherToActiveOfferItemMapper;
import app.offers.enabled.IsOffersEnabledUseCaseImpl;
import app.offers.image.DrawableDensitySelector;
import app.offers.image.OfferImageReference;
import app.offers.ui.OfferHandlerImpl;
import app.offers.ui.OfferIconRendererImpl;
import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.OfferChannelValidator;
import app.resources2.StringProvider;
import app.storage.SessionStorage;
import app.timeprovider.TimeProvider;
import app.ui.navigation.ImageLoader;
import app.usecase.OrderFlowUseCase;
import app.usecase2.IsOffersEnabledUseCase;
import app.voucher.VoucherRemover;
import com.google.firebase.storage.FirebaseStorage;
import dagger.Module;
import dagger.Provides;
import icons.IconCategoryToIconFileNameMapper;
import offerflags.OffersFeatureFlags;
import permissions.PermissionRequester;
import wallet.loyalty.WalletLoyaltyCard;

/**
 * What the member's code screen (uk.co.renmerex.qrcodemodule.QRCodeActivity) needs that no module of the
 * tree provides: app.offers.LocalOffersStorageProvider's wallet card and the bindings of its classes
 * (AppModule binds their interfaces).
 */
@Module
public final class OffersModule {

    /**
     * All providers are static, so Dagger never needs an instance of the module and the
     * constructor stays private.
     */
    private OffersModule() {
    }

    /**
     * No module of the tree provides the flags. Offers are on: the offers repository the code
     * screen's offers list reads (pw.ObnoTiaRepoImpl) is bound in app.obnotia.di.ObnoTiaServiceModule.
     */
    @Provides
    static OffersFeatureFlags provideOffersFeatureFlags() {
        // The flag is a constant passed to the constructor, not read from any store, so every
        // injection of OffersFeatureFlags in this graph sees the same value.
        return new OffersFeatureFlags(true);
    }

    /** The offers' image folder in the app's storage, for the screen's density (no module provides it). */
    @Provides
    static OfferImageReference provideOfferImageReference(Context context) {
        // FirebaseStorage.getInstance() returns the default app's storage and getReference() its
        // root reference; the density selector is built from the injected Context on each
        // injection.
        return new OfferImageReference(FirebaseStorage.getInstance().getReference(), new DrawableDensitySelector(context));
    }

    /** FourthTextLabel has no @Inject constructor; no module of the tree provides it. */
    @Provides
    static FourthTextLabel provideFourthTextLabel(StringProvider stringProvider) {
        return new FourthTextLabel(stringProvider);
    }

    /** LocalOffersStorageProvider's (a Kotlin module): the wallet button's card. */
    @Provides
    static PermissionRequester provideOffersStorage(UserSessionStore localStorage) {
        // The card number is read when this provider runs, so the returned object is built from
        // whatever number the session store holds at injection time, not from later changes.
        return WalletLoyaltyCard.Companion.create(localStorage.getCardNumber());
    }

    /** The session store's card number, as CardNumberProvider and the code screen read it (no module binds it). */
    @Provides
    static SessionStorage provideSessionStorage(UserSessionStore localStorage) {
        // Returns the very instance it receives, so reads through SessionStorage and through
        // UserSessionStore go to the same object and state.
        return localStorage;
    }

    /** The code screen's offers list (no module provides it; the validators are plain classes). */
    @Provides
    static GetStoredActiveOffersUseCaseImpl provideGetStoredActiveOffersUseCaseImpl(ObnoTiaRepository offersRepository,
            VoucherToActiveOfferItemMapper voucherMapper, IconCategoryToIconFileNameMapper iconMapper,
            TimeProvider timeProvider, StringProvider stringProvider) {
        // The validator, name formatter and day-and-hour checker are handed over as factories
        // (constructor references and a lambda), not as ready objects, so the use case gets a new
        // instance each time it invokes one. The lambda captures the injected StringProvider.
        // RewardToOfferMapper is built here around the injected icon mapper.
        return new GetStoredActiveOffersUseCaseImpl(offersRepository, voucherMapper, new RewardToOfferMapper(iconMapper),
                timeProvider, OfferChannelValidator::new, () -> new VoucherNameFormatter(stringProvider),
                DayAndHourChecker::new);
    }

    /** The code screen's footer banner vouchers (no module provides it). */
    @Provides
    static GetFooterBannerVouchersUseCaseImpl provideGetFooterBannerVouchersUseCaseImpl(
            ObnoTiaRepository offersRepository, VoucherToActiveOfferItemMapper voucherMapper, TimeProvider timeProvider) {
        // Takes the same kinds of repository, voucher mapper and time provider as the
        // active-offers use case above, but no reward mapper, validator or formatter.
        return new GetFooterBannerVouchersUseCaseImpl(offersRepository, voucherMapper, timeProvider);
    }

    @Provides
    static VoucherToActiveOfferItemMapper provideVoucherToActiveOfferItemMapper(
            IconCategoryToIconFileNameMapper iconMapper) {
        // Creates its own DayAndHourChecker directly rather than taking one from the graph.
        return new VoucherToActiveOfferItemMapper(iconMapper, new DayAndHourChecker());
    }
}
