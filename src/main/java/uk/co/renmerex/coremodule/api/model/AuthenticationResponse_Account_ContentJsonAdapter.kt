/*
 * Converts the account-content JSON object to and from AuthenticationResponse.Account.Content.
 * fromJson stores each known key in a local, and a later duplicate key overwrites an earlier one.
 * It then builds the object in one of two ways: through the primary constructor, or through a
 * default-argument constructor that is found by reflection and cached in constructorRef. The
 * second way is used when beansSequence never appeared. Only "cards" is required; the six strings
 * and two booleans may be absent or null. toJson writes all ten keys in a fixed order.
 */
package uk.co.renmerex.coremodule.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthenticationResponse_Account_ContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationResponse.Account.Content>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0 to 9 depend on
   * this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName",
      "lastName", "promoterCode", "email", "customerId", "permissionAttr1", "permissionProfiling",
      "cards", "beansSequence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "permissionPush")

  private val cardsItemListAdapter:
          JsonAdapter<List<AuthenticationResponse.Account.Content.CardsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthenticationResponse.Account.Content.CardsItem::class.java),
      emptySet(), "cards")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "beansSequence")

  /**
   * Set on the first read that lacks beansSequence; concurrent first reads may each do the lookup,
   * and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticationResponse.Account.Content>? = null

  override fun fromJson(reader: JsonReader): AuthenticationResponse.Account.Content {
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var promoterCode: String? = null
    var email: String? = null
    var customerId: String? = null
    var permissionPush: Boolean? = null
    var permissionProfiling: Boolean? = null
    var cards: List<AuthenticationResponse.Account.Content.CardsItem>? = null
    var beansSequence: List<String>? = null
    // All 32 bits start set; only bit 9 (0x200), for beansSequence, is ever cleared, and only when
    // that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
        }

        1 -> {
          firstName = stringAdapter.fromJson(reader)
        }

        2 -> {
          lastName = stringAdapter.fromJson(reader)
        }

        3 -> {
          promoterCode = stringAdapter.fromJson(reader)
        }

        4 -> {
          email = stringAdapter.fromJson(reader)
        }

        5 -> {
          customerId = stringAdapter.fromJson(reader)
        }

        6 -> {
          // The JSON key "permissionAttr1" (option 6) is read into permissionPush.
          permissionPush = booleanAdapter.fromJson(reader)
        }

        7 -> {
          permissionProfiling = booleanAdapter.fromJson(reader)
        }

        8 -> {
            // An explicit null for "cards" throws here; an absent key throws after the loop
            // instead.
            cards = cardsItemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cards", "cards", reader)
        }

        9 -> {
          beansSequence = stringListAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so a beansSequence key that
          // is present but null still takes the primary-constructor path and passes null.
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: -1 and 0x200.inv() gives 0xfffffdff, so this test holds exactly when
    // beansSequence was seen.
    if (mask0 == 0xfffffdff.toInt()) {
      return AuthenticationResponse.Account.Content(
        title = title,
        firstName = firstName,
        lastName = lastName,
        promoterCode = promoterCode,
        email = email,
        customerId = customerId,
        permissionPush = permissionPush,
        permissionProfiling = permissionProfiling,
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
        beansSequence = beansSequence
      )
    } else {
      // Reached only when beansSequence was absent. mask0 is still -1 and is passed, with a null
      // marker, to the constructor that takes a mask and Util.DEFAULT_CONSTRUCTOR_MARKER, so
      // Kotlin's defaults fill the masked parameters.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthenticationResponse.Account.Content> =
          this.constructorRef ?:
          AuthenticationResponse.Account.Content::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        title,
        firstName,
        lastName,
        promoterCode,
        email,
        customerId,
        permissionPush,
        permissionProfiling,
        cards ?: throw Util.missingProperty("cards", "cards", reader),
        beansSequence,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on a null value instead of writing null; permissionPush is written back under
   * "permissionAttr1", matching the read side.
   */
  override fun toJson(writer: JsonWriter, value_: AuthenticationResponse.Account.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("promoterCode")
    stringAdapter.toJson(writer, value_.promoterCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("permissionAttr1")
    booleanAdapter.toJson(writer, value_.permissionPush)
    writer.name("permissionProfiling")
    booleanAdapter.toJson(writer, value_.permissionProfiling)
    writer.name("cards")
    cardsItemListAdapter.toJson(writer, value_.cards)
    writer.name("beansSequence")
    stringListAdapter.toJson(writer, value_.beansSequence)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account.Content").append(')') }
}
