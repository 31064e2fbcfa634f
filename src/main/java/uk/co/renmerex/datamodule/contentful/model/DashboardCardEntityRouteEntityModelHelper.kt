/*
 * Maps the route entry to a per-locale SQLite table with a text url column and a BOOL
 * useInAppBrowser column, and reads it back through fromCursor and setField.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DashboardCardEntity$RouteEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.RouteEntity>() {

    @JvmField
    internal val fields = mutableListOf<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("url").setName("url").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("useInAppBrowser").setName("useInAppBrowser").setSqliteType("BOOL").build())
    }

    override fun getTableName(): String {
        return "entry_cm91dgu"
    }

    override fun getCreateStatements(helper: SpaceHelper): MutableList<String> {
        val createStatements = mutableListOf<String>()
        for (locale in helper.locales) {
            // url and useInAppBrowser follow the three bookkeeping columns, at indexes 3 and 4.
            createStatements.add("CREATE TABLE `entry_cm91dgu\$${locale}` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `url` TEXT, `useInAppBrowser` BOOL);")
        }
        return createStatements
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor): DashboardCardEntity.RouteEntity {
        val entity = DashboardCardEntity.RouteEntity()
        setContentType(entity, "route")

        entity.url = cursor.getString(3)
        // Only a stored 1 maps to true, so 0 or 2 both read as false. The result is never null,
        // even though the field's type allows null.
        entity.useInAppBrowser = cursor.getInt(4) == 1

        return entity
    }

    override fun setField(entity: DashboardCardEntity.RouteEntity, field: String?, value: Any?): Boolean {
        if ("url" == field) {
            // url is non-null lateinit, so a null value fails this cast. useInAppBrowser below
            // accepts null.
            entity.url = value as String
        } else if ("useInAppBrowser" == field) {
            entity.useInAppBrowser = value as Boolean?
        } else {
            return false
        }

        return true
    }
}
