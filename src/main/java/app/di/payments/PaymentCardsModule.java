package app.di.payments;

import app.di.prefs.GpayDefaultPaymentStore;
import app.di.prefs.GpayDefaultStore;
import dagger.Module;
import dagger.Provides;

/**
 * TEMPORARY: the provider of app.inject.AppModule (the Google Pay default store) that the payment-card screens
 * need, with its name and body; the card service's client comes from netmodule.NetworkModule. When AppModule
 * enters the component, it is listed in place of this one.
 */
@Module
public final class PaymentCardsModule {

    private PaymentCardsModule() {
    }

    /** AppModule's provideIsGooglePayDefault (its IsGooglePayDefault is GpayDefaultPaymentStore). */
    @Provides
    static GpayDefaultPaymentStore provideIsGooglePayDefault(GpayDefaultStore isGooglePayDefault) {
        return isGooglePayDefault;
    }
}
