/*
 * Describes one onboarding page entry of the Contentful Vault content type "onboardingPage", whose
 * fields the companion helper class fills from the local database or from sync data. The four text
 * fields and the image are lateinit and must be set before they are read, while the skip flag and
 * the three button titles are nullable and may stay null.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("onboardingPage")
@Keep
class OnboardingPageEntity : Resource() {
    @Field
    lateinit var pageName: String

    @Field
    lateinit var pageBackgroundColor: String

    @Field
    lateinit var pageHeadingText: String

    @Field
    lateinit var pageSubHeadingText: String

    @Field
    lateinit var pageImage: MultiplatformMediaEntity

    @Field
    @JvmField
    var showSkipAll: Boolean? = null

    @Field
    @JvmField
    var primaryButtonTitle: String? = null

    @Field
    @JvmField
    var confirmationPrimaryButtonTitle: String? = null

    @Field
    @JvmField
    var confirmationSecondaryButtonTitle: String? = null

    /**
     * Field ids as string constants; each value matches the id the helper uses in its FieldMeta
     * list and setField branches, so renaming only one side breaks the match.
     */
    class Fields : BaseFields() {
        companion object {
            const val PAGE_NAME = "pageName"
            const val PAGE_BACKGROUND_COLOR = "pageBackgroundColor"
            const val PAGE_HEADING_TEXT = "pageHeadingText"
            const val PAGE_SUB_HEADING_TEXT = "pageSubHeadingText"
            const val PAGE_IMAGE = "pageImage"
            const val SHOW_SKIP_ALL = "showSkipAll"
            const val PRIMARY_BUTTON_TITLE = "primaryButtonTitle"
            const val CONFIRMATION_PRIMARY_BUTTON_TITLE = "confirmationPrimaryButtonTitle"
            const val CONFIRMATION_SECONDARY_BUTTON_TITLE = "confirmationSecondaryButtonTitle"
        }
    }
}
