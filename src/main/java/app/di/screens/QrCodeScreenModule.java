/*
 * Binds the Clearable for each QRCodeActivity subcomponent by passing that activity to
 * QrCodeProvider. The binding is unscoped, so each injection builds a new one.
 */
package app.di.screens;

import app.di3.Clearable;
import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.qrcodemodule.QRCodeActivity;

/**
 * The member's code screen's bindings in the injector of each QRCodeActivity: its navigation (the
 * screen's Clearable, which returns to home), built for that activity by the tree's QrCodeProvider.
 */
@Module
public abstract class QrCodeScreenModule {

    @Provides
    static Clearable provideQrCodeNavigation(QRCodeActivity activity) {
        return QrCodeProvider.provide(activity);
    }
}
