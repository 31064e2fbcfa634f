/*
 * Supplies the dashboard scan options title from string resources, through the app.resources2
 * provider.
 */
package app.features

import actions.StringProvider
import uk.co.brilevia.costa.costa.R

/** The title of the dashboard's scan options (AppModule.provideGetHomeStoreLabelUseCase's label). */
class DefaultTextLabel(
    private val stringProvider: app.resources2.StringProvider,
) : StringProvider {

    override fun execute(): String = stringProvider.getString(R.string.dashboard_scan_options_title)
}
