/*
 * Describes one Contentful Vault space with fixed values: the locale list, database name and
 * version, the space id and a null copy path. The init block fills two registries, one from entity
 * class to its ModelHelper and one from content type id to entity class, with six matching pairs.
 * Each getter hands back the same internal collection on every call. The values agree with the
 * @Space annotation on ContentfulAppSpace.
 */
package uk.co.brilevia.costa.costa.data.contentful

import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardCardEntity
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardCardEntity$CampaignEntity$$ModelHelper`
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardCardEntity$$ModelHelper`
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardCardEntity$RecurrenceEntity$$ModelHelper`
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardCardEntity$RouteEntity$$ModelHelper`
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardEntity
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardEntity$$ModelHelper`
import uk.co.brilevia.costa.costa.data.contentful.model.DashboardSectionEntity
import uk.co.brilevia.costa.costa.data.contentful.model.`DashboardSectionEntity$$ModelHelper`

class `ContentfulAppSpace$$SpaceHelper` : SpaceHelper() {
    /**
     * Keyed by entity class; each value is the helper paired with that class in init.
     */
    private val models = mutableMapOf<Class<*>, ModelHelper<*>>()
    /**
     * Keyed by content type id, e.g. "dashboardCard" resolves to DashboardCardEntity.
     */
    private val types = mutableMapOf<String, Class<out Resource>>()
    private val locales = listOf("en-GB")

    override fun getLocales(): List<String> {
        return locales
    }

    override fun getModels(): Map<Class<*>, ModelHelper<*>> {
        return models
    }

    override fun getTypes(): Map<String, Class<out Resource>> {
        return types
    }

    /**
     * Null means no copy path is given for the database.
     */
    override fun getCopyPath(): String? {
        return null
    }

    override fun getDatabaseName(): String {
        return "space_dgrwd2g4dhbjazq2"
    }

    override fun getDatabaseVersion(): Int {
        // Matches dbVersion in the @Space annotation; the two must stay equal.
        return 2
    }

    override fun getSpaceId(): String {
        return "CONTENTFUL_SPACE_ID"
    }

    /**
     * Each model needs an entry in both maps; registering only one leaves its class or its type id
     * unresolved.
     */
    init {
        models[DashboardEntity::class.java] = `DashboardEntity$$ModelHelper`()
        types["dashboard"] = DashboardEntity::class.java
        models[DashboardSectionEntity::class.java] = `DashboardSectionEntity$$ModelHelper`()
        types["dashboardSection"] = DashboardSectionEntity::class.java
        models[DashboardCardEntity::class.java] = `DashboardCardEntity$$ModelHelper`()
        types["dashboardCard"] = DashboardCardEntity::class.java
        // The nested classes of DashboardCardEntity are registered as types of their own.
        models[DashboardCardEntity.CampaignEntity::class.java] = `DashboardCardEntity$CampaignEntity$$ModelHelper`()
        types["campaign"] = DashboardCardEntity.CampaignEntity::class.java
        models[DashboardCardEntity.RouteEntity::class.java] = `DashboardCardEntity$RouteEntity$$ModelHelper`()
        types["route"] = DashboardCardEntity.RouteEntity::class.java
        models[DashboardCardEntity.RecurrenceEntity::class.java] = `DashboardCardEntity$RecurrenceEntity$$ModelHelper`()
        types["recurrence"] = DashboardCardEntity.RecurrenceEntity::class.java
    }
}
