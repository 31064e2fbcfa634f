/*
 * Maps the dashboard card entry to SQLite and back for the Vault library. FieldMeta entries built
 * in init describe thirteen fields, four of them links. getCreateStatements gives each locale a
 * table holding the nine non-link fields, and fromCursor reads them back by position. setField
 * assigns any of the thirteen fields by id, including the image asset and the campaign, route and
 * recurrence entries, which have no column.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DashboardCardEntity$$ModelHelper` : ModelHelper<DashboardCardEntity>() {

    @JvmField
    internal val fields = mutableListOf<FieldMeta>()

    /**
     * The non-link entries here follow the same order as the CREATE statement columns and the
     * fromCursor indexes.
     */
    init {
        fields.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("subtitle").setName("subtitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("campaign").setName("campaign").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("route").setName("route").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("recurrence").setName("recurrence").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("expiresAt").setName("expiresAt").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("titleColor").setName("titleColor").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("subtitleColor").setName("subtitleColor").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("tapAnalyticsEvent").setName("tapAnalyticsEvent").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("campaignId").setName("campaignId").setSqliteType("TEXT").build())
        // A list field takes an SQLite BLOB type plus the element class name as its array type.
        fields.add(FieldMeta.builder().setId("requiredCapabilities").setName("requiredCapabilities").setSqliteType("BLOB").setArrayType("java.lang.String").build())
        fields.add(FieldMeta.builder().setId("cardType").setName("cardType").setSqliteType("TEXT").build())
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjkq2fyza"
    }

    override fun getCreateStatements(helper: SpaceHelper): MutableList<String> {
        val createStatements = mutableListOf<String>()
        for (locale in helper.locales) {
            // Produces one statement per locale; two locales give two statements that differ only
            // in the $locale suffix. After the three bookkeeping columns, the column order from
            // title to cardType fixes indexes 3 to 11 in fromCursor.
            createStatements.add("CREATE TABLE `entry_zgfzagjvyxjkq2fyza\$${locale}` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `subtitle` TEXT, `expiresAt` TEXT, `titleColor` TEXT, `subtitleColor` TEXT, `tapAnalyticsEvent` TEXT, `campaignId` TEXT, `requiredCapabilities` BLOB, `cardType` TEXT);")
        }
        return createStatements
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    /**
     * Rebuilds a card from one row. The image, campaign, route and recurrence links are left null
     * here because no column holds them.
     */
    override fun fromCursor(cursor: Cursor): DashboardCardEntity {
        val entity = DashboardCardEntity()
        setContentType(entity, "dashboardCard")

        // Index 3 is the first column after remote_id, created_at and updated_at.
        entity.title = cursor.getString(3)
        entity.subtitle = cursor.getString(4)
        entity.expiresAt = cursor.getString(5)
        entity.titleColor = cursor.getString(6)
        entity.subtitleColor = cursor.getString(7)
        entity.tapAnalyticsEvent = cursor.getString(8)
        entity.campaignId = cursor.getString(9)
        // Column 10 holds the BLOB. fieldFromBlob is asked for an ArrayList, and the unchecked
        // cast to List<String>? does not check element types. cardType then follows at index 11.
        @Suppress("UNCHECKED_CAST")
        entity.requiredCapabilities = fieldFromBlob(ArrayList::class.java, cursor, 10) as List<String>?
        entity.cardType = cursor.getString(11)

        return entity
    }

    /**
     * Returns true when the id matches one of the thirteen branches and false otherwise, including
     * for a null id. Every branch uses a nullable cast, so a null value is accepted for any field.
     */
    override fun setField(entity: DashboardCardEntity, field: String?, value: Any?): Boolean {
        if ("title" == field) {
            entity.title = value as String?
        } else if ("subtitle" == field) {
            entity.subtitle = value as String?
        } else if ("image" == field) {
            entity.image = value as Asset?
        } else if ("campaign" == field) {
            entity.campaign = value as DashboardCardEntity.CampaignEntity?
        } else if ("route" == field) {
            entity.route = value as DashboardCardEntity.RouteEntity?
        } else if ("recurrence" == field) {
            entity.recurrence = value as DashboardCardEntity.RecurrenceEntity?
        } else if ("expiresAt" == field) {
            entity.expiresAt = value as String?
        } else if ("titleColor" == field) {
            entity.titleColor = value as String?
        } else if ("subtitleColor" == field) {
            entity.subtitleColor = value as String?
        } else if ("tapAnalyticsEvent" == field) {
            entity.tapAnalyticsEvent = value as String?
        } else if ("campaignId" == field) {
            entity.campaignId = value as String?
        } else if ("requiredCapabilities" == field) {
            // The value is cast to MutableList<String>? and stored in the List<String>? field, and
            // element types are not checked.
            @Suppress("UNCHECKED_CAST")
            entity.requiredCapabilities = value as MutableList<String>?
        } else if ("cardType" == field) {
            entity.cardType = value as String?
        } else {
            return false
        }

        return true
    }
}
