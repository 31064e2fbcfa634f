/*
 * Maps OnboardingPageEntity to and from SQLite tables for Contentful Vault. The init block lists
 * nine field descriptors. getCreateStatements builds one table per locale, and its column order
 * fixes the cursor indices that fromCursor reads. setField assigns a single value by field id.
 * pageImage is declared as an entry link with no column, so it is never read from a cursor and
 * only reaches the entity through setField.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `OnboardingPageEntity$$ModelHelper` : ModelHelper<OnboardingPageEntity>() {

    private val fields = ArrayList<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("pageName").setName("pageName").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("pageBackgroundColor").setName("pageBackgroundColor").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("pageHeadingText").setName("pageHeadingText").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("pageSubHeadingText").setName("pageSubHeadingText").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("pageImage").setName("pageImage").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("showSkipAll").setName("showSkipAll").setSqliteType("BOOL").build())
        fields.add(FieldMeta.builder().setId("primaryButtonTitle").setName("primaryButtonTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("confirmationPrimaryButtonTitle").setName("confirmationPrimaryButtonTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("confirmationSecondaryButtonTitle").setName("confirmationSecondaryButtonTitle").setSqliteType("TEXT").build())
    }

    /**
     * Base name only; getCreateStatements appends a '$' and the locale to it for each locale's
     * table.
     */
    override fun getTableName(): String {
        return "entry_b25ib2fyzgluz1bhz2u";
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    /**
     * Returns one CREATE TABLE per locale in helper.locales; for a locale "en-US" the table is
     * this name plus "$en-US". Columns 0 to 2 are remote_id, created_at and updated_at, followed
     * by the eight non-link fields in order, so pageName lands at index 3 and
     * confirmationSecondaryButtonTitle at index 10.
     */
    override fun getCreateStatements(helper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()
        for (locale in helper.locales) {
            list.add("CREATE TABLE `" + getTableName() + '$' + locale
                    + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, "
                    + "`pageName` TEXT, " + "`pageBackgroundColor` TEXT, " + "`pageHeadingText` TEXT, " + "`pageSubHeadingText` TEXT, " + "`showSkipAll` BOOL, " + "`primaryButtonTitle` TEXT, " + "`confirmationPrimaryButtonTitle` TEXT, " + "`confirmationSecondaryButtonTitle` TEXT);")
        }
        return list
    }

    /**
     * Depends on the column order built in getCreateStatements; adding or reordering a column
     * there shifts every index read here.
     */
    override fun fromCursor(cursor: Cursor): OnboardingPageEntity {
        val instance = OnboardingPageEntity()
        setContentType(instance, "onboardingPage")
        // A null column skips the assignment and leaves the lateinit property uninitialized, so
        // reading it later throws UninitializedPropertyAccessException.
        cursor.getString(3)?.let { instance.pageName = it }
        cursor.getString(4)?.let { instance.pageBackgroundColor = it }
        cursor.getString(5)?.let { instance.pageHeadingText = it }
        cursor.getString(6)?.let { instance.pageSubHeadingText = it }
        // Only a stored 1 gives true and any other integer gives false, so after loading this
        // field is not null.
        instance.showSkipAll = cursor.getInt(7) == 1
        instance.primaryButtonTitle = cursor.getString(8)
        instance.confirmationPrimaryButtonTitle = cursor.getString(9)
        instance.confirmationSecondaryButtonTitle = cursor.getString(10)
        return instance
    }

    /**
     * Returns true when the id names one of the nine fields and false otherwise, leaving the
     * instance unchanged for an unknown id.
     */
    override fun setField(instance: OnboardingPageEntity, field: String, value: Any?): Boolean {
        when (field) {
            "pageName" -> {
                // This branch, the next three text branches and pageImage use non-null casts, so a
                // null or wrongly typed value throws instead of being stored.
                instance.pageName = value as String
                return true
            }
            "pageBackgroundColor" -> {
                instance.pageBackgroundColor = value as String
                return true
            }
            "pageHeadingText" -> {
                instance.pageHeadingText = value as String
                return true
            }
            "pageSubHeadingText" -> {
                instance.pageSubHeadingText = value as String
                return true
            }
            "pageImage" -> {
                instance.pageImage = value as MultiplatformMediaEntity
                return true
            }
            "showSkipAll" -> {
                // Nullable cast, so null is accepted here and for the three button titles below.
                instance.showSkipAll = value as Boolean?
                return true
            }
            "primaryButtonTitle" -> {
                instance.primaryButtonTitle = value as String?
                return true
            }
            "confirmationPrimaryButtonTitle" -> {
                instance.confirmationPrimaryButtonTitle = value as String?
                return true
            }
            "confirmationSecondaryButtonTitle" -> {
                instance.confirmationSecondaryButtonTitle = value as String?
                return true
            }
        }
        return false
    }
}
