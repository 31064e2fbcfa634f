package app.inject;

import app.store2.PopupDisplay;
import fl.g_2;
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupLauncher;

/**
 * Offers only a static method; the caller must supply the launcher.
 */
public final class WidgetFactory {
    /**
     * The result comes from AppModule.provideGenericDialogFragmentFactory.
     */
    public static PopupDisplay provideWidget(AppModule module, GenericPopupLauncher source) {
        return g_2.e(module.provideGenericDialogFragmentFactory(source));
    }
}
