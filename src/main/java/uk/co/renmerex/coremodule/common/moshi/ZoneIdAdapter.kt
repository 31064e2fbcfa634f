/*
 * Moshi adapter that reads a ZoneId from its ID string and writes the same ID back.
 */
package uk.co.renmerex.coremodule.common.moshi

import java.time.ZoneId
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ZoneIdAdapter {

    @FromJson
    fun fromJson(json: String?): ZoneId? = ZoneId.of(json)

    @ToJson
    fun toJson(zoneId: ZoneId): String = zoneId.toString()
}
