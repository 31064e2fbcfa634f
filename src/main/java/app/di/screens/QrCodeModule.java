/*
 * Supplies the QR code screen's fixed feature flags and its helpers. The three booleans differ
 * only by qualifier: the card number is shown, payments are off and the empty-offers view is
 * shown. The encoder and the offers adapter are unscoped, so every injection builds a new one, and
 * the adapter is given the graph's ImageLoader.
 */
package app.di.screens;

import app.di3.ActiveOffersAdapter;
import app.di3.QrCodeGenerator;
import app.ui.navigation.ImageLoader;
import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.qrcodemodule.EnableGooglePayments;
import uk.co.renmerex.qrcodemodule.ShowNoOffersView;
import uk.co.renmerex.qrcodemodule.ShowUserCardNumber;

/**
 * The member's code screen's own bindings (uk.co.renmerex.qrcodemodule.QRCodeActivity and its
 * QrCodeViewModelFactory): its flags, the QR encoder and the offers list's adapter. The QR code's
 * content, the card number the session holds, is AppModule's provideGetQRCodeContent; the screen's
 * Clearable is QrCodeProvider's QrCodeNavigator (it routes to HomeActivity).
 */
@Module
public final class QrCodeModule {

    /**
     * Every provider is static, so Dagger never needs an instance, and the private constructor
     * keeps the class from being instantiated.
     */
    private QrCodeModule() {
    }

    /**
     * Dagger keys a binding on its type plus its qualifier, so these three boolean providers can
     * coexist only while each keeps a distinct qualifier annotation.
     */
    @Provides
    @ShowUserCardNumber
    static boolean provideShowUserCardNumber() {
        return true;
    }

    /** The Google Wallet SDK is not served here: the save-to-wallet button stays off. */
    @Provides
    @EnableGooglePayments
    static boolean provideEnableGooglePayments() {
        return false;
    }

    @Provides
    @ShowNoOffersView
    static boolean provideShowNoOffersView() {
        return true;
    }

    /**
     * A new encoder is built for each injection; nothing here shares one between screens.
     */
    @Provides
    static QrCodeGenerator provideQrCodeGenerator() {
        return new QrCodeGenerator();
    }

    @Provides
    static ActiveOffersAdapter provideActiveOffersAdapter(ImageLoader imageLoader) {
        return new ActiveOffersAdapter(imageLoader);
    }
}
