/*
 * Vault maps this Resource subclass to the dashboardSection content type; its lateinit fields stay
 * unset until the model helper fills them, and reading one earlier throws.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * One section of a dashboard ("dashboardSection" entries, DashboardEntity.sections): its title, its
 * cards and its free-form type.
 */
@Keep
@ContentType("dashboardSection")
class DashboardSectionEntity : Resource() {
    @Field
    lateinit var title: String

    @Field
    lateinit var cards: List<DashboardCardEntity>

    @Field
    lateinit var type: String
}
