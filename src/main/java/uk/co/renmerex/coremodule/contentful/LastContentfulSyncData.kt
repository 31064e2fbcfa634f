/*
 * JSON model with a Moshi-generated adapter that pairs a sync timestamp with a database version.
 */
package uk.co.renmerex.coremodule.contentful

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LastContentfulSyncData(
    val timestamp: Long,
    val dbVersion: Int
)
