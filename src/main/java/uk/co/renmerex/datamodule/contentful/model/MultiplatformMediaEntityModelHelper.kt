/*
 * Lets Vault store MultiplatformMediaEntity in SQLite and rebuild it. Only title has a column.
 * phoneMedia and tabletMedia are asset links, so the table holds just the three bookkeeping
 * columns plus title. fromCursor restores only the title, and the two assets are assigned through
 * setField by id.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `MultiplatformMediaEntity$$ModelHelper` : ModelHelper<MultiplatformMediaEntity>() {
    /**
     * Read-only type over an ArrayList that init fills with three entries; getFields returns this
     * instance.
     */
    private val fieldMetas: List<FieldMeta> = ArrayList()

    init {
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("title")
                .setName("title")
                .setSqliteType("TEXT")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("phoneMedia")
                .setName("phoneMedia")
                .setLinkType("ASSET")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("tabletMedia")
                .setName("tabletMedia")
                .setLinkType("ASSET")
                .build()
        )
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Each locale gets its own table, for example entry_bxvsdglwbgf0zm9ybu1lzglh$fr for locale
        // "fr".
        for (locale in helper.locales) {
            statements.add(
                "CREATE TABLE `entry_bxvsdglwbgf0zm9ybu1lzglh\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT);"
            )
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fieldMetas
    }

    override fun getTableName(): String {
        return "entry_bxvsdglwbgf0zm9ybu1lzglh"
    }

    override fun fromCursor(cursor: Cursor): MultiplatformMediaEntity {
        val resource = MultiplatformMediaEntity()
        // Must match the @ContentType value on MultiplatformMediaEntity.
        setContentType(resource, "multiplatformMedia")
        // Columns 0-2 hold remote_id, created_at and updated_at; a null column leaves the property unset.
        cursor.getString(3)?.let { resource.title = it }
        return resource
    }

    override fun setField(resource: MultiplatformMediaEntity, fieldId: String, value: Any): Boolean {
        // Returns true when fieldId names a field and false otherwise; a value of the wrong type
        // throws ClassCastException.
        return when (fieldId) {
            "title" -> {
                resource.title = value as String
                true
            }
            "phoneMedia" -> {
                resource.phoneMedia = value as Asset
                true
            }
            "tabletMedia" -> {
                resource.tabletMedia = value as Asset
                true
            }
            else -> false
        }
    }
}
