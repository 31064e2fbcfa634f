/*
 * Lets Vault persist GenericPopupEntity in SQLite and rebuild it. fieldMetas describes the six
 * fields, getCreateStatements builds one table per locale, fromCursor reads a row and setField
 * assigns values by field id. Five fields are TEXT columns. headerImage is an asset link with no
 * column, so fromCursor never sets it and only setField does. The column order in the CREATE
 * statement must stay in step with the indices that fromCursor reads.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `GenericPopupEntity$$ModelHelper` : ModelHelper<GenericPopupEntity>() {
    /**
     * Declared read-only but backed by an ArrayList so init can append to it; getFields returns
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
                .setId("headerImage")
                .setName("headerImage")
                .setLinkType("ASSET")
                .build()
        )

        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("headerText")
                .setName("headerText")
                .setSqliteType("TEXT")
                .build()
        )

        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("bodyText")
                .setName("bodyText")
                .setSqliteType("TEXT")
                .build()
        )

        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("primaryButtonTitle")
                .setName("primaryButtonTitle")
                .setSqliteType("TEXT")
                .build()
        )

        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("secondaryButtonTitle")
                .setName("secondaryButtonTitle")
                .setSqliteType("TEXT")
                .build()
        )
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Locale "en-GB" yields table entry_z2vuzxjpy1bvcfvw$en-GB, because the escaped dollar is
        // literal and $locale is interpolated; an empty locale list yields no statements.
        for (locale in helper.locales) {
            statements.add(
                "CREATE TABLE `entry_z2vuzxjpy1bvcfvw\$$locale` " +
                        "(`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`identifier` TEXT, `headerText` TEXT, `bodyText` TEXT, `primaryButtonTitle` TEXT, `secondaryButtonTitle` TEXT);"
            )
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fieldMetas
    }

    override fun getTableName(): String {
        return "entry_z2vuzxjpy1bvcfvw"
    }

    override fun fromCursor(cursor: Cursor): GenericPopupEntity {
        val resource = GenericPopupEntity()
        setContentType(resource, "genericPopUp")
        // Columns 0-2 hold remote_id, created_at and updated_at; a null column leaves the property unset.
        cursor.getString(3)?.let { resource.identifier = it }
        cursor.getString(4)?.let { resource.headerText = it }
        cursor.getString(5)?.let { resource.bodyText = it }
        cursor.getString(6)?.let { resource.primaryButtonTitle = it }
        // Nullable, so it is assigned directly, and a null column gives null rather than an unset
        // property; index 7 is the last column, secondaryButtonTitle.
        resource.secondaryButtonTitle = cursor.getString(7)
        return resource
    }

    override fun setField(resource: GenericPopupEntity, fieldId: String, value: Any): Boolean {
        // Returns true only when fieldId names one of the six fields; a value of another type
        // throws ClassCastException from the cast.
        when (fieldId) {
            "identifier" -> {
                resource.identifier = value as String
                return true
            }
            "headerImage" -> {
                resource.headerImage = value as Asset
                return true
            }
            "headerText" -> {
                resource.headerText = value as String
                return true
            }
            "bodyText" -> {
                resource.bodyText = value as String
                return true
            }
            "primaryButtonTitle" -> {
                resource.primaryButtonTitle = value as String
                return true
            }
            "secondaryButtonTitle" -> {
                // The value is a non-null Any, so this branch always stores a non-null title.
                resource.secondaryButtonTitle = value as String
                return true
            }
            else -> return false
        }
    }
}
