/*
 * Tells Vault how to store and rebuild DashboardEntity through field metadata, per-locale table
 * DDL, reading a row back and setting fields by id. Only the two TEXT fields get SQL columns.
 * Sections is an array link with no column, so fromCursor leaves it unset and setField is the only
 * method here that assigns it. The column order in the CREATE statement fixes the cursor indices
 * that fromCursor reads.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DashboardEntity$$ModelHelper` : ModelHelper<DashboardEntity>() {
    /**
     * Declared read-only but backed by an ArrayList so init can append to it; getFields hands out
     * this same instance.
     */
    private val fieldMetas: List<FieldMeta> = ArrayList()

    init {
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("identifier")
                .setName("identifier")
                .setSqliteType("TEXT")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("title")
                .setName("title")
                .setSqliteType("TEXT")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("sections")
                .setName("sections")
                .setArrayType("uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity")
                .build()
        )
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Builds one table per locale, named from the table name, a literal dollar sign, then the
        // locale: "en-US" gives entry_zgfzagjvyxjk$en-US.
        for (locale in helper.locales) {
            statements.add(
                "CREATE TABLE `entry_zgfzagjvyxjk\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `identifier` TEXT, `title` TEXT);"
            )
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fieldMetas
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjk"
    }

    override fun fromCursor(cursor: Cursor): DashboardEntity {
        val resource = DashboardEntity()
        setContentType(resource, "dashboard")
        // Columns 0-2 hold remote_id, created_at and updated_at; a null column leaves the property unset.
        cursor.getString(3)?.let { resource.identifier = it }
        cursor.getString(4)?.let { resource.title = it }
        return resource
    }

    override fun setField(resource: DashboardEntity, fieldId: String, value: Any): Boolean {
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException,
        // and the list cast for sections does not check element types.
        if ("identifier" != fieldId) {
            if ("title" != fieldId) {
                if ("sections" != fieldId) {
                    return false
                }
                resource.sections = value as List<DashboardSectionEntity>
                return true
            }
            resource.title = value as String
            return true
        }
        resource.identifier = value as String
        return true
    }
}
