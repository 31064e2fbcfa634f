/*
 * Translates ContentfulGameEntity to and from Vault's SQLite storage. fieldMetas lists all 43
 * fields in declared order: 35 with a TEXT column type and 8 with an ENTRY link type.
 * getCreateStatements turns the 35 text fields into columns after three bookkeeping ones, giving
 * 38 columns per table. fromCursor reads those columns back by position, and setField assigns any
 * of the 43 fields by id, so the three lists must stay in step. A new text field needs its
 * FieldMeta, a column at the matching place in the statement, a cursor read at the matching index
 * and a setField case.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

/**
 * Maps ContentfulGameEntity (content type "game") to per-locale SQLite tables, as Vault's processor
 * writes a model helper. The text fields are columns, in their declared order; each
 * MultiplatformMediaEntity field is an entry link (no column), resolved when the entity is fetched.
 */
class `ContentfulGameEntity$$ModelHelper` : ModelHelper<ContentfulGameEntity>() {
    /**
     * Declared as a read-only List but built as an ArrayList, which the init block casts back to
     * fill. After init nothing adds to it, and getFields hands out this same instance every time.
     */
    private val fieldMetas: List<FieldMeta> = ArrayList()

    /**
     * Adds the metas in the entity's declared order, with text and link fields interleaved. Only
     * metas with an sqlite type get a column, so a link such as winAnimation, second here, takes
     * no place in the table or the cursor.
     */
    init {
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("identifier").setName("identifier").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winAnimation").setName("winAnimation").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loseAnimation").setName("loseAnimation").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loadingAnimation").setName("loadingAnimation").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winAnimationCompletionThreshold").setName("winAnimationCompletionThreshold").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loseAnimationCompletionThreshold").setName("loseAnimationCompletionThreshold").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("backgroundColor").setName("backgroundColor").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("primaryButtonsFontColor").setName("primaryButtonsFontColor").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("primaryButtonsBackgroundColor").setName("primaryButtonsBackgroundColor").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("gameFontColor").setName("gameFontColor").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("playAgainButtonTitle").setName("playAgainButtonTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("playLaterButtonTitle").setName("playLaterButtonTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("playNowButtonTitle").setName("playNowButtonTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winTitleHighValuePoints").setName("winTitleHighValuePoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winTitleLowValuePoints").setName("winTitleLowValuePoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winTitleHighValueNonPoints").setName("winTitleHighValueNonPoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winTitleLowValueNonPoints").setName("winTitleLowValueNonPoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winTitleDigitalVoucherPrize").setName("winTitleDigitalVoucherPrize").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loseTitle").setName("loseTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loseDescription").setName("loseDescription").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winDescriptionHighValuePoints").setName("winDescriptionHighValuePoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winDescriptionLowValuePoints").setName("winDescriptionLowValuePoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winDescriptionHighValueNonPoints").setName("winDescriptionHighValueNonPoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winDescriptionLowValueNonPoints").setName("winDescriptionLowValueNonPoints").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("winDescriptionDigitalVoucherPrize").setName("winDescriptionDigitalVoucherPrize").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("confirmationButtonTitle").setName("confirmationButtonTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("sharingText").setName("sharingText").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("instructionsBackgroundImage").setName("instructionsBackgroundImage").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("instructionsTitle").setName("instructionsTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("instructionsDescription").setName("instructionsDescription").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("expiredBackgroundImage").setName("expiredBackgroundImage").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("expiredTitle").setName("expiredTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("expiredDescription").setName("expiredDescription").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("loadingTitle").setName("loadingTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("errorBackgroundImage").setName("errorBackgroundImage").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("playLaterPopUpImage").setName("playLaterPopUpImage").setLinkType("ENTRY").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("playLaterPopUpTitle").setName("playLaterPopUpTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("notificationTitle").setName("notificationTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("notificationDescription").setName("notificationDescription").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("reminderNotificationTitle").setName("reminderNotificationTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("reminderNotificationDescription").setName("reminderNotificationDescription").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("dashboardCardTitle").setName("dashboardCardTitle").setSqliteType("TEXT").build())
        (fieldMetas as ArrayList<FieldMeta>).add(FieldMeta.builder().setId("dashboardCardImage").setName("dashboardCardImage").setLinkType("ENTRY").build())
    }

    /**
     * One table per locale, suffixed with a dollar sign and the locale name; the column order here
     * fixes the cursor indexes in fromCursor.
     */
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        // Every statement is the same apart from the locale suffix. With no locales the list is
        // empty and no table is described; with two locales there are two statements for two
        // tables of identical shape.
        val statements: MutableList<String> = ArrayList()
        for (locale in helper.locales) {
            // remote_id is NOT NULL UNIQUE, so each locale's table holds at most one row per
            // entry, and a second row with the same remote_id breaks the constraint. Of the three
            // bookkeeping columns, only updated_at may be null.
            statements.add(
                "CREATE TABLE `entry_z2ftzq\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                    "`identifier` TEXT, `winAnimationCompletionThreshold` TEXT, `loseAnimationCompletionThreshold` TEXT, `backgroundColor` TEXT, `primaryButtonsFontColor` TEXT, `primaryButtonsBackgroundColor` TEXT, `gameFontColor` TEXT, `playAgainButtonTitle` TEXT, `playLaterButtonTitle` TEXT, `playNowButtonTitle` TEXT, `winTitleHighValuePoints` TEXT, `winTitleLowValuePoints` TEXT, `winTitleHighValueNonPoints` TEXT, `winTitleLowValueNonPoints` TEXT, `winTitleDigitalVoucherPrize` TEXT, `loseTitle` TEXT, `loseDescription` TEXT, `winDescriptionHighValuePoints` TEXT, `winDescriptionLowValuePoints` TEXT, `winDescriptionHighValueNonPoints` TEXT, `winDescriptionLowValueNonPoints` TEXT, `winDescriptionDigitalVoucherPrize` TEXT, `confirmationButtonTitle` TEXT, `sharingText` TEXT, `instructionsTitle` TEXT, `instructionsDescription` TEXT, `expiredTitle` TEXT, `expiredDescription` TEXT, `loadingTitle` TEXT, `playLaterPopUpTitle` TEXT, `notificationTitle` TEXT, `notificationDescription` TEXT, `reminderNotificationTitle` TEXT, `reminderNotificationDescription` TEXT, `dashboardCardTitle` TEXT);"
            )
        }
        // The statements are only returned; running them is left to the caller.
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        // The same list instance on every call, in the order the init block built it.
        return fieldMetas
    }

    override fun getTableName(): String {
        // The same base name is hard-coded in getCreateStatements, so changing one means changing
        // the other.
        return "entry_z2ftzq"
    }

    /**
     * The media links are not restored from a cursor; Vault's link resolution sets them.
     */
    override fun fromCursor(cursor: Cursor): ContentfulGameEntity {
        // A fresh entity per row. The cursor must be on a row whose columns come in the table's
        // declared order, as a query for all columns gives. A projection of fewer columns would
        // shift every index below.
        val resource = ContentfulGameEntity()
        // Tags the entity as content type "game" before its fields are filled; the id is a
        // literal, not read from the cursor.
        setContentType(resource, "game")
        // Columns 0-2 hold remote_id, created_at and updated_at; a null column leaves the property unset.
        cursor.getString(3)?.let { resource.identifier = it }
        // Index 4. In fieldMetas three link fields, winAnimation, loseAnimation and
        // loadingAnimation, sit between identifier and this field. Having no column, they take no
        // index, so the count runs straight on from 3.
        cursor.getString(4)?.let { resource.winAnimationCompletionThreshold = it }
        cursor.getString(5)?.let { resource.loseAnimationCompletionThreshold = it }
        cursor.getString(6)?.let { resource.backgroundColor = it }
        cursor.getString(7)?.let { resource.primaryButtonsFontColor = it }
        cursor.getString(8)?.let { resource.primaryButtonsBackgroundColor = it }
        cursor.getString(9)?.let { resource.gameFontColor = it }
        // Index 9, the last of the four colour fields at 6 to 9. The three button titles follow at
        // 10 to 12, in the same order as fieldMetas.
        cursor.getString(10)?.let { resource.playAgainButtonTitle = it }
        cursor.getString(11)?.let { resource.playLaterButtonTitle = it }
        cursor.getString(12)?.let { resource.playNowButtonTitle = it }
        // Indexes 13 to 17 hold the five win titles, and 20 to 24 hold the five win descriptions
        // in the same order of value kinds. The lose title and description sit between them at 18
        // and 19.
        cursor.getString(13)?.let { resource.winTitleHighValuePoints = it }
        cursor.getString(14)?.let { resource.winTitleLowValuePoints = it }
        cursor.getString(15)?.let { resource.winTitleHighValueNonPoints = it }
        cursor.getString(16)?.let { resource.winTitleLowValueNonPoints = it }
        cursor.getString(17)?.let { resource.winTitleDigitalVoucherPrize = it }
        cursor.getString(18)?.let { resource.loseTitle = it }
        cursor.getString(19)?.let { resource.loseDescription = it }
        cursor.getString(20)?.let { resource.winDescriptionHighValuePoints = it }
        cursor.getString(21)?.let { resource.winDescriptionLowValuePoints = it }
        cursor.getString(22)?.let { resource.winDescriptionHighValueNonPoints = it }
        cursor.getString(23)?.let { resource.winDescriptionLowValueNonPoints = it }
        cursor.getString(24)?.let { resource.winDescriptionDigitalVoucherPrize = it }
        cursor.getString(25)?.let { resource.confirmationButtonTitle = it }
        cursor.getString(26)?.let { resource.sharingText = it }
        // Index 27. instructionsBackgroundImage lies between sharingText and this field in
        // fieldMetas but has no column, so the index goes straight from 26 to 27.
        cursor.getString(27)?.let { resource.instructionsTitle = it }
        cursor.getString(28)?.let { resource.instructionsDescription = it }
        // Index 29, straight after 28: expiredBackgroundImage, just before this field in
        // fieldMetas, is again a link without a column.
        cursor.getString(29)?.let { resource.expiredTitle = it }
        cursor.getString(30)?.let { resource.expiredDescription = it }
        cursor.getString(31)?.let { resource.loadingTitle = it }
        // Index 32 follows loadingTitle at 31. errorBackgroundImage and playLaterPopUpImage, which
        // lie between them in fieldMetas, take no index.
        cursor.getString(32)?.let { resource.playLaterPopUpTitle = it }
        cursor.getString(33)?.let { resource.notificationTitle = it }
        cursor.getString(34)?.let { resource.notificationDescription = it }
        cursor.getString(35)?.let { resource.reminderNotificationTitle = it }
        cursor.getString(36)?.let { resource.reminderNotificationDescription = it }
        // Index 37, the last of the 38 columns. dashboardCardImage, the last meta, is a link, so
        // nothing is read after this.
        cursor.getString(37)?.let { resource.dashboardCardTitle = it }
        return resource
    }

    /**
     * Unknown ids return false; a value of the wrong type throws ClassCastException.
     */
    override fun setField(resource: ContentfulGameEntity, fieldId: String, value: Any): Boolean {
        // Matches the id exactly and case-sensitively against all 43 field ids. Each case assigns
        // one property and returns true, so a caller can tell an assigned field from an unknown
        // one.
        when (fieldId) {
            "identifier" -> {
                // A text field, so the value must be a String; for example, an Integer passed for
                // identifier throws before anything is assigned.
                resource.identifier = value as String
                return true
            }
            "winAnimation" -> {
                // A link field: the value must already be a MultiplatformMediaEntity. This method
                // is the only place in this class where the eight link fields get set.
                resource.winAnimation = value as MultiplatformMediaEntity
                return true
            }
            "loseAnimation" -> {
                resource.loseAnimation = value as MultiplatformMediaEntity
                return true
            }
            "loadingAnimation" -> {
                resource.loadingAnimation = value as MultiplatformMediaEntity
                return true
            }
            "winAnimationCompletionThreshold" -> {
                // Held as text both here and in its column at cursor index 4, so a threshold
                // reaches this class as a String, not a number.
                resource.winAnimationCompletionThreshold = value as String
                return true
            }
            "loseAnimationCompletionThreshold" -> {
                resource.loseAnimationCompletionThreshold = value as String
                return true
            }
            "backgroundColor" -> {
                // Colour fields are kept as the Strings given, with no parsing here, so a colour
                // in any format is stored as it is.
                resource.backgroundColor = value as String
                return true
            }
            "primaryButtonsFontColor" -> {
                resource.primaryButtonsFontColor = value as String
                return true
            }
            "primaryButtonsBackgroundColor" -> {
                resource.primaryButtonsBackgroundColor = value as String
                return true
            }
            "gameFontColor" -> {
                resource.gameFontColor = value as String
                return true
            }
            "playAgainButtonTitle" -> {
                resource.playAgainButtonTitle = value as String
                return true
            }
            "playLaterButtonTitle" -> {
                resource.playLaterButtonTitle = value as String
                return true
            }
            "playNowButtonTitle" -> {
                resource.playNowButtonTitle = value as String
                return true
            }
            "winTitleHighValuePoints" -> {
                resource.winTitleHighValuePoints = value as String
                return true
            }
            "winTitleLowValuePoints" -> {
                resource.winTitleLowValuePoints = value as String
                return true
            }
            "winTitleHighValueNonPoints" -> {
                resource.winTitleHighValueNonPoints = value as String
                return true
            }
            "winTitleLowValueNonPoints" -> {
                resource.winTitleLowValueNonPoints = value as String
                return true
            }
            "winTitleDigitalVoucherPrize" -> {
                resource.winTitleDigitalVoucherPrize = value as String
                return true
            }
            "loseTitle" -> {
                resource.loseTitle = value as String
                return true
            }
            "loseDescription" -> {
                resource.loseDescription = value as String
                return true
            }
            "winDescriptionHighValuePoints" -> {
                // The five win descriptions mirror the five win titles above, case for case, with
                // the same value-kind suffixes.
                resource.winDescriptionHighValuePoints = value as String
                return true
            }
            "winDescriptionLowValuePoints" -> {
                resource.winDescriptionLowValuePoints = value as String
                return true
            }
            "winDescriptionHighValueNonPoints" -> {
                resource.winDescriptionHighValueNonPoints = value as String
                return true
            }
            "winDescriptionLowValueNonPoints" -> {
                resource.winDescriptionLowValueNonPoints = value as String
                return true
            }
            "winDescriptionDigitalVoucherPrize" -> {
                resource.winDescriptionDigitalVoucherPrize = value as String
                return true
            }
            "confirmationButtonTitle" -> {
                resource.confirmationButtonTitle = value as String
                return true
            }
            "sharingText" -> {
                resource.sharingText = value as String
                return true
            }
            "instructionsBackgroundImage" -> {
                // A link field, set only here; fromCursor has no read for it between indexes 26
                // and 27.
                resource.instructionsBackgroundImage = value as MultiplatformMediaEntity
                return true
            }
            "instructionsTitle" -> {
                resource.instructionsTitle = value as String
                return true
            }
            "instructionsDescription" -> {
                resource.instructionsDescription = value as String
                return true
            }
            "expiredBackgroundImage" -> {
                // A link field like the other background images. The instructions, expired and
                // error screens each have one, and all are set only through this method.
                resource.expiredBackgroundImage = value as MultiplatformMediaEntity
                return true
            }
            "expiredTitle" -> {
                resource.expiredTitle = value as String
                return true
            }
            "expiredDescription" -> {
                resource.expiredDescription = value as String
                return true
            }
            "loadingTitle" -> {
                resource.loadingTitle = value as String
                return true
            }
            "errorBackgroundImage" -> {
                // This and playLaterPopUpImage below are both links, which is why fromCursor has
                // no read between indexes 31 and 32.
                resource.errorBackgroundImage = value as MultiplatformMediaEntity
                return true
            }
            "playLaterPopUpImage" -> {
                resource.playLaterPopUpImage = value as MultiplatformMediaEntity
                return true
            }
            "playLaterPopUpTitle" -> {
                resource.playLaterPopUpTitle = value as String
                return true
            }
            "notificationTitle" -> {
                // The notification and reminder texts are plain Strings here. Cursor indexes 33 to
                // 36 hold the same four fields in the same order.
                resource.notificationTitle = value as String
                return true
            }
            "notificationDescription" -> {
                resource.notificationDescription = value as String
                return true
            }
            "reminderNotificationTitle" -> {
                resource.reminderNotificationTitle = value as String
                return true
            }
            "reminderNotificationDescription" -> {
                resource.reminderNotificationDescription = value as String
                return true
            }
            "dashboardCardTitle" -> {
                // The last text field: index 37 in fromCursor and the last column of the create
                // statement.
                resource.dashboardCardTitle = value as String
                return true
            }
            "dashboardCardImage" -> {
                // The last of the eight link fields and the last meta in fieldMetas. Like the
                // other links, it is assigned only through this method.
                resource.dashboardCardImage = value as MultiplatformMediaEntity
                return true
            }
            else -> return false
        }
    }
}
