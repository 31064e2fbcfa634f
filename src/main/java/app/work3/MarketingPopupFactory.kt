/*
 * Builds the two marketing consent popups. Each popup pairs an image with four localised strings,
 * looked up through the string provider, that fill the popup's title, body and two button labels.
 * It serves as the GetPopupByTypeUseCase implementation, so callers pick a popup only by its
 * PopupType.
 */
package app.work3

import app.images.MarketingPopupImages
import app.popup.PopupType
import content.GetPopupByTypeUseCase
import app.resources2.StringProvider
import app.resources4.DialogImages
import app.resources4.ErrorCodes
import app.resources6.ResourceIdsSecondary
import uk.co.renmerex.coremodule.contentful.GenericPopup

class MarketingPopupFactory(private val stringProvider: StringProvider) : GetPopupByTypeUseCase {
    override fun getPopup(popupType: PopupType): GenericPopup.DefaultGenericPopup {
        // The when has no else branch, so a new PopupType value stops this from compiling until it
        // gets its own branch.
        return when (popupType) {
            PopupType.MARKETING_PROMPT -> {
                GenericPopup.DefaultGenericPopup(
                    MarketingPopupImages.PROMPT,
                    stringProvider.getString(ErrorCodes.marketingPromptTitle),
                    stringProvider.getString(ErrorCodes.marketingPromptBody),
                    stringProvider.getString(ErrorCodes.marketingPromptAccept),
                    stringProvider.getString(ErrorCodes.marketingPromptDecline)
                )
            }

            // The re-prompt takes its image from DialogImages and uses the shared dismiss string
            // for its second button, unlike the prompt's own decline text.
            PopupType.MARKETING_RE_PROMPT -> {
                GenericPopup.DefaultGenericPopup(
                    DialogImages.marketingRePrompt,
                    stringProvider.getString(ErrorCodes.marketingRePromptTitle),
                    stringProvider.getString(ErrorCodes.marketingRePromptBody),
                    stringProvider.getString(ErrorCodes.marketingRePromptAccept),
                    stringProvider.getString(ResourceIdsSecondary.dismiss)
                )
            }
        }
    }
}
