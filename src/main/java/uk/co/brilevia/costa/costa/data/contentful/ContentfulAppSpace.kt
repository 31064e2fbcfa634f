/*
 * Declares the space through Vault's @Space annotation: its id, database version 2, the "en-GB"
 * locale and six entity classes. The class body is empty, so the annotation holds every setting.
 */
package uk.co.brilevia.costa.costa.data.contentful

import com.contentful.vault.Space
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardCardEntity
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardEntity
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardSectionEntity

@Space(value = "CONTENTFUL_SPACE_ID",
        dbVersion = 2,
        locales = arrayOf("en-GB"),
        models = arrayOf(DashboardEntity::class,
                DashboardSectionEntity::class,
                DashboardCardEntity::class,
                DashboardCardEntity.CampaignEntity::class,
                DashboardCardEntity.RouteEntity::class,
                DashboardCardEntity.RecurrenceEntity::class))
class ContentfulAppSpace {
}
