/*
 * Converts a list of strings to a JSON array string and back, e.g. listOf("a", "b") becomes
 * ["a","b"].
 */
package uk.co.brilevia.costa.costa.data.common.cache

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

@Keep
class StringListTypeConverter @Inject constructor(moshi: Moshi) {

  private val type =
    Types.newParameterizedType(List::class.java, String::class.java)
  private val adapter: JsonAdapter<List<String>> = moshi.adapter(type)

  fun listOfStringsToStoredString(listOfStrings: List<String>): String = adapter.toJson(listOfStrings)

  /**
   * Empty text gives an empty list without parsing, and a stored JSON null also gives an empty
   * list; malformed text makes the adapter throw.
   */
  fun storedStringToAListOfString(data: String): List<String> = when (data.isNotEmpty()) {
    true -> adapter.fromJson(data).orEmpty()
    false -> emptyList()
  }
}
