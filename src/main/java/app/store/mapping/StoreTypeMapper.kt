/*
 * Every site type gets the same marker icon, and the site type text becomes the store's name
 * unchanged, even when it is empty.
 */
package app.store.mapping

import app.resources4.DialogImages
import uk.co.renmerex.coremodule.model.StoreType

/**
 * A store locator site type (e.g. "UK Equity", "Global Express") as the store's type: its name
 * and the map marker drawn for it.
 */
class StoreTypeMapper {

    fun toStoreType(siteType: String): StoreType = StoreType(name = siteType, iconRes = DialogImages.storeMarker)
}
