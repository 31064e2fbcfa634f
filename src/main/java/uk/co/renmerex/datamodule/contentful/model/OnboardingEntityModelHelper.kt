/*
 * Lets Vault store OnboardingEntity in SQLite and rebuild it. onboardingId and pageCount are TEXT
 * columns. pages is an array of OnboardingPageEntity links with no column, so fromCursor leaves it
 * unset and setField is the only method here that assigns it. The CREATE statement's column order,
 * onboardingId then pageCount, fixes indices 3 and 4 in fromCursor.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `OnboardingEntity$$ModelHelper` : ModelHelper<OnboardingEntity>() {
    /**
     * An ArrayList behind a read-only type, which init fills with the two text fields before the
     * array field.
     */
    private val fieldMetas: List<FieldMeta> = ArrayList()

    init {
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("onboardingId")
                .setName("onboardingId")
                .setSqliteType("TEXT")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("pageCount")
                .setName("pageCount")
                .setSqliteType("TEXT")
                .build()
        )
        (fieldMetas as ArrayList<FieldMeta>).add(
            FieldMeta.builder()
                .setId("pages")
                .setName("pages")
                .setArrayType("uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity")
                .build()
        )
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // One table per locale; an empty locale list yields no statements.
        for (locale in helper.locales) {
            statements.add(
                "CREATE TABLE `entry_b25ib2fyzgluzw\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `onboardingId` TEXT, `pageCount` TEXT);"
            )
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fieldMetas
    }

    override fun getTableName(): String {
        return "entry_b25ib2fyzgluzw"
    }

    override fun fromCursor(cursor: Cursor): OnboardingEntity {
        val resource = OnboardingEntity()
        // Must equal the @ContentType value on OnboardingEntity.
        setContentType(resource, "onboarding")
        // Columns 0-2 hold remote_id, created_at and updated_at; a null column leaves the property unset.
        cursor.getString(3)?.let { resource.onboardingId = it }
        cursor.getString(4)?.let { resource.pageCount = it }
        return resource
    }

    override fun setField(resource: OnboardingEntity, fieldId: String, value: Any): Boolean {
        // The nested checks return false for any id other than the three fields. pages takes an
        // unchecked list cast, so wrong element types only fail when the list is read.
        if ("onboardingId" != fieldId) {
            if ("pageCount" != fieldId) {
                if ("pages" != fieldId) {
                    return false
                }
                resource.pages = value as List<OnboardingPageEntity>
                return true
            }
            resource.pageCount = value as String
            return true
        }
        resource.onboardingId = value as String
        return true
    }
}
