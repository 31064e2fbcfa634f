/*
 * Converts an onboarding page entity into an OnboardingPage, copying text, flags and button titles
 * as they are.
 */
package app.content.mapper

import app.mapping.Mapper
import app.onboarding3.OnboardingPage
import colors.toColor
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity

class OnboardingPageMapper : Mapper<OnboardingPageEntity, OnboardingPage> {
    override fun map(value: OnboardingPageEntity): OnboardingPage {
        // Only two fields are transformed: the background colour string goes through toColor, and
        // the image URL is taken from the page image's phone media.
        return OnboardingPage(
            pageName = value.pageName,
            pageBackgroundColor = value.pageBackgroundColor.toColor(),
            pageHeadingText = value.pageHeadingText,
            pageSubHeadingText = value.pageSubHeadingText,
            imageUrl = value.pageImage.phoneMedia.url(),
            showSkipAll = value.showSkipAll,
            primaryButtonTitle = value.primaryButtonTitle,
            confirmationPrimaryButtonTitle = value.confirmationPrimaryButtonTitle,
            confirmationSecondaryButtonTitle = value.confirmationSecondaryButtonTitle
        )
    }
}
