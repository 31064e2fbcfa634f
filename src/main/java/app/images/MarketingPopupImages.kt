package app.images

import uk.co.brilevia.costa.costa.R

/**
 * The header images of the app's own marketing popups (MarketingPopupFactory).
 */
object MarketingPopupImages {
    @JvmField
    val PROMPT: Int = R.drawable.marketing_prompt_header
}
