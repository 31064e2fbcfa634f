package app.di.screens;

import app.di3.ActiveOffersAdapter;
import app.di3.AsyncStringSource;
import app.di3.QrCodeGenerator;
import app.offers.CardNumberProvider;
import app.storage.SessionStorage;
import app.ui.navigation.ImageLoader;
import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.qrcodemodule.EnableGooglePayments;
import uk.co.renmerex.qrcodemodule.ShowNoOffersView;
import uk.co.renmerex.qrcodemodule.ShowUserCardNumber;

/**
 * The member's code screen's own bindings (uk.co.renmerex.qrcodemodule.QRCodeActivity and its
 * QrCodeViewModelFactory): its flags, the QR encoder, the QR code's content (the card number the
 * session holds) and the offers list's adapter. The screen's Clearable is QrCodeProvider's
 * QrCodeNavigator (it routes to HomeActivity).
 */
@Module
public final class QrCodeModule {

    private QrCodeModule() {
    }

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

    @Provides
    static QrCodeGenerator provideQrCodeGenerator() {
        return new QrCodeGenerator();
    }

    @Provides
    static AsyncStringSource provideQrCodeContent(SessionStorage sessionStorage) {
        return new CardNumberProvider(sessionStorage);
    }

    @Provides
    static ActiveOffersAdapter provideActiveOffersAdapter(ImageLoader imageLoader) {
        return new ActiveOffersAdapter(imageLoader);
    }
}
