/*
 * Converts AuthenticateRequest to and from a JSON object. username and password are required
 * strings; operatingSystem, fcmToken, osVersion, device and appVersion are optional. Both adapters
 * are looked up for String with no qualifiers and differ only in declared nullability, so one
 * serves the two required fields and the other serves the five optional ones. fromJson gathers
 * values by key in any order and checks the required ones after the closing brace, while toJson
 * writes all seven keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticateRequest>() {
  /**
   * Positions 0 to 6 here match the when branches in fromJson, so inserting or reordering a name
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username",
      "password",
      "operatingSystem",
      "fcmToken",
      "osVersion",
      "device",
      "appVersion")

  private val usernameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "username")

  private val operatingSystemAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "operatingSystem")

  override fun fromJson(reader: JsonReader): AuthenticateRequest {
    var username: String? = null
    var password: String? = null
    var operatingSystem: String? = null
    var fcmToken: String? = null
    var osVersion: String? = null
    var device: String? = null
    var appVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for username fails immediately with unexpectedNull, which names the key and
        // the reader's path.
        0 -> username = usernameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)

        // Password gets the same null check and reuses the username adapter, since both are plain
        // non-null strings.
        1 -> password = usernameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)

        // For the optional fields, JSON null and absence both leave the local null.
        2 -> operatingSystem = operatingSystemAdapter.fromJson(reader)
        3 -> fcmToken = operatingSystemAdapter.fromJson(reader)
        4 -> osVersion = operatingSystemAdapter.fromJson(reader)
        5 -> device = operatingSystemAdapter.fromJson(reader)
        6 -> appVersion = operatingSystemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"username":"u","password":null} has already failed in the password branch, but
    // {"username":"u"} gets here and throws missingProperty for password.
    return AuthenticateRequest(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        operatingSystem = operatingSystem,
        fcmToken = fcmToken,
        osVersion = osVersion,
        device = device,
        appVersion = appVersion
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    usernameAdapter.toJson(writer, value_.username)
    writer.name("password")
    usernameAdapter.toJson(writer, value_.password)
    writer.name("operatingSystem")
    // Optional values are passed through as they are, so a null field is handed to the nullable
    // adapter instead of being left out.
    operatingSystemAdapter.toJson(writer, value_.operatingSystem)
    writer.name("fcmToken")
    operatingSystemAdapter.toJson(writer, value_.fcmToken)
    writer.name("osVersion")
    operatingSystemAdapter.toJson(writer, value_.osVersion)
    writer.name("device")
    operatingSystemAdapter.toJson(writer, value_.device)
    writer.name("appVersion")
    operatingSystemAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthenticateRequest").append(')')
    }
}
