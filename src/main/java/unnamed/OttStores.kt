/*
 * Describes a JSON payload of stores. Each store holds an id, a name read from "storeName" and a
 * list of tables. Each table's description is read from "location", and the Moshi annotations map
 * these keys.
 */
package unnamed

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OttStores(
    val stores: List<OttStore>
){
    @JsonClass(generateAdapter = true)
    @Keep
    data class OttStore(
        val storeId: String,
        @Json(name = "storeName")
        val name: String,
        val tables: List<Table>
    ){
        @JsonClass(generateAdapter = true)
        @Keep
        data class Table(
            @Json(name = "number")
            val number: Int,
            @Json(name = "location")
            val description: String
        )
    }
}
