/*
 * Maps the campaign entry to SQLite and back for the Vault library. The init block records
 * metadata for every field, and getCreateStatements builds one table per locale with columns only
 * for the text fields. fromCursor reads those columns back by fixed index, while setField assigns
 * any field by id, links included. The column order in the CREATE statement and the indexes in
 * fromCursor must change together.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DashboardCardEntity$CampaignEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.CampaignEntity>() {

    /**
     * Built once in init and returned as the same mutable list by getFields, so a caller that
     * edits it changes this helper's metadata.
     */
    @JvmField
    internal val fields = mutableListOf<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("body").setName("body").setSqliteType("TEXT").build())
        // Link fields carry a link type instead of an SQLite type and get no column in the CREATE
        // statement. heroImage, secondaryButtonRoute and route are therefore filled only through
        // setField.
        fields.add(FieldMeta.builder().setId("heroImage").setName("heroImage").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("gotItButtonTitle").setName("gotItButtonTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("secondaryButtonTitle").setName("secondaryButtonTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("secondaryButtonRoute").setName("secondaryButtonRoute").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("legalCopy").setName("legalCopy").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("route").setName("route").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("shareButtonTitle").setName("shareButtonTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("shareContent").setName("shareContent").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("shareSubject").setName("shareSubject").setSqliteType("TEXT").build())
    }

    override fun getTableName(): String {
        return "entry_y2ftcgfpz24"
    }

    override fun getCreateStatements(helper: SpaceHelper): MutableList<String> {
        val createStatements = mutableListOf<String>()
        for (locale in helper.locales) {
            // Each locale gets its own table, named as the table name followed by $ and the
            // locale; for example, locale en-US adds the suffix $en-US. With no locales, the
            // returned list is empty.
            createStatements.add("CREATE TABLE `entry_y2ftcgfpz24\$${locale}` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `body` TEXT, `gotItButtonTitle` TEXT, `secondaryButtonTitle` TEXT, `legalCopy` TEXT, `shareButtonTitle` TEXT, `shareContent` TEXT, `shareSubject` TEXT);")
        }
        return createStatements
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    /**
     * Columns 0 to 2 hold remote_id, created_at and updated_at. The entity's fields start at index
     * 3 and follow the CREATE order, from title at 3 and body at 4 through shareSubject at 10.
     */
    override fun fromCursor(cursor: Cursor): DashboardCardEntity.CampaignEntity {
        val entity = DashboardCardEntity.CampaignEntity()
        // Tags the entity with the same id as the class's @ContentType annotation.
        setContentType(entity, "campaign")

        // getString returns null for an SQL NULL, and title and body are non-null, so a row
        // missing either cannot be stored in them.
        entity.title = cursor.getString(3)
        entity.body = cursor.getString(4)
        entity.gotItButtonTitle = cursor.getString(5)
        entity.secondaryButtonTitle = cursor.getString(6)
        entity.legalCopy = cursor.getString(7)
        entity.shareButtonTitle = cursor.getString(8)
        entity.shareContent = cursor.getString(9)
        entity.shareSubject = cursor.getString(10)

        return entity
    }

    /**
     * Checks the ids in turn and returns true once one matches. An unknown or null id falls
     * through to false, which tells the caller the field was not handled.
     */
    override fun setField(entity: DashboardCardEntity.CampaignEntity, field: String?, value: Any?): Boolean {
        if ("title" == field) {
            // A non-null cast: a null or non-string value throws here. The nullable fields below
            // accept null.
            entity.title = value as String
        } else if ("body" == field) {
            entity.body = value as String
        } else if ("heroImage" == field) {
            entity.heroImage = value as Asset?
        } else if ("gotItButtonTitle" == field) {
            entity.gotItButtonTitle = value as String?
        } else if ("secondaryButtonTitle" == field) {
            entity.secondaryButtonTitle = value as String?
        } else if ("secondaryButtonRoute" == field) {
            entity.secondaryButtonRoute = value as DashboardCardEntity.RouteEntity?
        } else if ("legalCopy" == field) {
            entity.legalCopy = value as String?
        } else if ("route" == field) {
            entity.route = value as DashboardCardEntity.RouteEntity?
        } else if ("shareButtonTitle" == field) {
            entity.shareButtonTitle = value as String?
        } else if ("shareContent" == field) {
            entity.shareContent = value as String?
        } else if ("shareSubject" == field) {
            entity.shareSubject = value as String?
        } else {
            return false
        }

        return true
    }
}
