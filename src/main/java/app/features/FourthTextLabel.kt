/*
 * Gives the rewards terms URL from a string resource, so the address can differ by resource
 * configuration, such as locale.
 */
package app.features

import actions.StringProvider4
import app.resources2.StringProvider
import uk.co.brilevia.costa.costa.R

/** The rewards' terms and conditions page (its URL), which the code screen opens from its reward banner. */
class FourthTextLabel(
    private val stringProvider: StringProvider,
) : StringProvider4 {

    override fun execute(): String = stringProvider.getString(R.string.rewards_terms_and_conditions_url)
}
