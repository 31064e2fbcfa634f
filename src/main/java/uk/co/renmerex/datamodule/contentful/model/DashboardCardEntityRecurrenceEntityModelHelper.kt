/*
 * Maps the recurrence entry to a per-locale SQLite table, with a BLOB column for days and text
 * columns for startTime and endTime. fromCursor reads them back by index, and setField assigns
 * them by id.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DashboardCardEntity$RecurrenceEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.RecurrenceEntity>() {

    @JvmField
    internal val fields = mutableListOf<FieldMeta>()

    init {
        // days is a string list, so it uses a BLOB column with a String array element type.
        fields.add(FieldMeta.builder().setId("days").setName("days").setSqliteType("BLOB").setArrayType("java.lang.String").build())
        fields.add(FieldMeta.builder().setId("startTime").setName("startTime").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("endTime").setName("endTime").setSqliteType("TEXT").build())
    }

    override fun getTableName(): String {
        return "entry_cmvjdxjyzw5jzq"
    }

    override fun getCreateStatements(helper: SpaceHelper): MutableList<String> {
        val createStatements = mutableListOf<String>()
        for (locale in helper.locales) {
            // The column order days, startTime, endTime gives indexes 3, 4 and 5 in fromCursor.
            createStatements.add("CREATE TABLE `entry_cmvjdxjyzw5jzq\$${locale}` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `days` BLOB, `startTime` TEXT, `endTime` TEXT);")
        }
        return createStatements
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor): DashboardCardEntity.RecurrenceEntity {
        val entity = DashboardCardEntity.RecurrenceEntity()
        setContentType(entity, "recurrence")

        // The cast target is non-null, so a null from fieldFromBlob throws instead of setting an
        // empty list.
        @Suppress("UNCHECKED_CAST")
        entity.days = fieldFromBlob(ArrayList::class.java, cursor, 3) as List<String>
        entity.startTime = cursor.getString(4)
        entity.endTime = cursor.getString(5)

        return entity
    }

    override fun setField(entity: DashboardCardEntity.RecurrenceEntity, field: String?, value: Any?): Boolean {
        if ("days" == field) {
            // Follows the same non-null rule as fromCursor: a null value fails the cast.
            @Suppress("UNCHECKED_CAST")
            entity.days = value as MutableList<String>
        } else if ("startTime" == field) {
            entity.startTime = value as String?
        } else if ("endTime" == field) {
            entity.endTime = value as String?
        } else {
            // Any other id, or null, is reported as unhandled.
            return false
        }

        return true
    }
}
