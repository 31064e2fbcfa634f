/*
 * Converts RafSubjectBody to and from a JSON object with Moshi, sending every value through one
 * shared String adapter. Reading records in a bit mask which of the three keys were seen. When all
 * three were seen, it calls the primary constructor; otherwise it passes the mask to Kotlin's
 * default-argument constructor so missing fields take their declared defaults.
 */
package uk.co.renmerex.coremodule.raf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RafSubjectBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RafSubjectBody>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 for subject, 1 for body URL, 2
   * for body code.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("raf_invite_subject", "raf_invite_body_url", "raf_invite_body_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subject")

  /**
   * The default-argument constructor is found by reflection the first time it is needed and then
   * reused; volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RafSubjectBody>? = null

  public override fun toString(): String {
    return buildString(36) { append("GeneratedJsonAdapter(").append("RafSubjectBody").append(')') }
  }

  public override fun fromJson(reader: JsonReader): RafSubjectBody {
    // Starts with every bit set; each key read clears its own bit, so a bit that is still set
    // marks a field that was not present.
    var mask0 = -1
    var subject: String? = null
    var bodyUrl: String? = null
    var bodyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default, and a repeated key
          // overwrites the earlier value.
          subject = stringAdapter.fromJson(reader)
          if (subject == null) {
            throw Util.unexpectedNull(
                "subject",
                "raf_invite_subject",
                reader
              )
          }
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bodyUrl = stringAdapter.fromJson(reader)
          if (bodyUrl == null) {
            throw Util.unexpectedNull(
                "bodyUrl",
                "raf_invite_body_url",
                reader
              )
          }
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bodyCode = stringAdapter.fromJson(reader)
          if (bodyCode == null) {
            throw Util.unexpectedNull(
                "bodyCode",
                "raf_invite_body_code",
                reader
              )
          }
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return when {
      // All three fields were read, so the primary constructor can be used
      mask0 == 0xfffffff8.toInt() -> RafSubjectBody(
        subject = subject as String,
        bodyUrl = bodyUrl as String,
        bodyCode = bodyCode as String
      )
      else -> {
        // Example: if only raf_invite_subject is present, the mask is left at 0xfffffffe, so bits
        // 1 and 2 make the constructor use empty strings for bodyUrl and bodyCode; null fills the
        // marker argument.
        val localConstructor: Constructor<RafSubjectBody> = this.constructorRef ?:
            RafSubjectBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        localConstructor.newInstance(
            subject,
            bodyUrl,
            bodyCode,
            mask0, null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: RafSubjectBody?) {
    // Only non-null values can be written; a caller wanting null output must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raf_invite_subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("raf_invite_body_url")
    stringAdapter.toJson(writer, value.bodyUrl)
    writer.name("raf_invite_body_code")
    stringAdapter.toJson(writer, value.bodyCode)
    writer.endObject()
  }
}
