/*
 * JSON body naming a source store code and a force flag, written by a generated Moshi adapter
 * under snake_case keys.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CartMigrationRequest(
        @Json(name = "source_store_code") val sourceStoreCode: String,
        @Json(name = "force") val forceMigration: Boolean
)
