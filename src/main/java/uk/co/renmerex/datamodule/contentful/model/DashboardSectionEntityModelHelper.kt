/*
 * Tells Vault how to store and rebuild DashboardSectionEntity. Each locale gets one SQLite table
 * holding the entry's title and type as text. fromCursor rebuilds an entity from a row by column
 * position, and setField fills any field by id, including the linked cards that have no column.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

/**
 * Vault's model helper of DashboardSectionEntity ("dashboardSection"): title and type are columns;
 * cards, an array of links, gets none and is set through setField.
 */
class `DashboardSectionEntity$$ModelHelper` : ModelHelper<DashboardSectionEntity>() {
    private val fieldMetas: List<FieldMeta> = listOf(
        FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build(),
        FieldMeta.builder().setId("cards").setName("cards")
            .setArrayType("uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity").build(),
        FieldMeta.builder().setId("type").setName("type").setSqliteType("TEXT").build()
    )

    /**
     * With locales en-GB and fr this returns two statements, one for the table name followed by
     * $en-GB and one for the table name followed by $fr.
     */
    override fun getCreateStatements(helper: SpaceHelper): List<String> =
        helper.locales.map {
            "CREATE TABLE `${getTableName()}\$$it` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `type` TEXT);"
        }

    override fun getFields(): List<FieldMeta> = fieldMetas

    override fun getTableName(): String = "entry_zgfzagjvyxjku2vjdglvbg"

    override fun fromCursor(cursor: Cursor): DashboardSectionEntity {
        val resource = DashboardSectionEntity()
        setContentType(resource, "dashboardSection")
        // Columns 0-2 hold remote_id, created_at and updated_at.
        cursor.getString(3)?.let { resource.title = it }
        cursor.getString(4)?.let { resource.type = it }
        return resource
    }

    @Suppress("UNCHECKED_CAST")
    override fun setField(resource: DashboardSectionEntity, fieldId: String, value: Any): Boolean {
        when (fieldId) {
            "title" -> resource.title = value as String
            "cards" -> resource.cards = value as List<DashboardCardEntity>
            "type" -> resource.type = value as String
            else -> return false
        }
        return true
    }
}
