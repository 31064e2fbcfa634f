/*
 * Static helper only: hands a GenericPopupLauncher to
 * AppModule.provideGenericDialogFragmentFactory and returns the PopupDisplay, throwing
 * NullPointerException if the module returns null.
 */
package app.inject;

import app.store2.PopupDisplay;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupLauncher;

public final class WidgetFactory {
    public static PopupDisplay provideWidget(AppModule module, GenericPopupLauncher source) {
        return Preconditions.checkNotNullFromProvides(module.provideGenericDialogFragmentFactory(source));
    }
}
