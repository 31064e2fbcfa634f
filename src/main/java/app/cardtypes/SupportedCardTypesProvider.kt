/*
 * Reads the selected store's allowed card networks as a JSON array string. If parsing throws
 * JSONException, the error is logged and the networks from DefaultCardTypes are returned instead,
 * so the exception does not reach callers.
 */
package app.cardtypes

import app.store.StoreProvider
import wallet.payment.DefaultCardTypes
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Inject

class SupportedCardTypesProvider @Inject constructor(private val configManager: StoreProvider) {

    fun getSupportedCardTypes(): JSONArray {
        try {
            return JSONArray(configManager.selectedStore().allowedCardNetworks.value)
        } catch (error: JSONException) {
            Logger.logError(error, "Failed to parse string to JSON")
            // Fall back to default array
            return JSONArray(DefaultCardTypes.getCardNetworks())
        }
    }
}
