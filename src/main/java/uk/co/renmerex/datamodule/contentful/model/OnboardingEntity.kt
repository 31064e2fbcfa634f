/*
 * Holds a Vault entry of content type "onboarding": an id, an ordered list of linked page entries
 * and a page count.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("onboarding")
class OnboardingEntity : Resource() {
    @Field
    lateinit var onboardingId: String

    @Field
    lateinit var pages: List<OnboardingPageEntity>

    /**
     * Stored as text rather than a number, and not derived from pages.size.
     */
    @Field
    lateinit var pageCount: String

    class Fields : BaseFields() {
        companion object {
            const val ONBOARDING_ID = "onboardingId"
            const val PAGES = "pages"
            const val PAGE_COUNT = "pageCount"
        }
    }
}
