/*
 * Converts PromotionResponse to and from JSON with Moshi. fromJson reads keys in any order, routes
 * each through the options table to a typed sub-adapter, and keeps the values in local nullable
 * variables. It builds the object only once the JSON object closes. toJson writes all fifteen keys
 * in a fixed order through the same sub-adapters, which are obtained once from the Moshi instance
 * at construction.
 */
package uk.co.renmerex.coremodule.obnotia.model

class PromotionResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<uk.co.renmerex.coremodule.obnotia.model.PromotionResponse>() {
  /**
   * The position of each name here is the number matched in fromJson's when; for example
   * resourceId is position 5 and lands in contentfulId, so reordering this list without the
   * branches misroutes values.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "name", "description", "optedIn", "interactive",
      "resourceId", "iconCategory", "category", "startDate", "endDate", "channels", "subChannels",
      "validInLocation", "activeHours", "activeDays")

  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "promoId")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "promoName")

  /**
   * Uses the boxed Boolean type so that null can be represented for optedIn and validInLocation.
   */
  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "optedIn")

  /**
   * Primitive Boolean adapter for interactive; fromJson turns a null result from it into an error.
   */
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "interactive")

  /**
   * Built for the parameterized type List<String> and shared by channels and subChannels.
   */
  private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<String>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      String::class.java), kotlin.collections.emptySet(), "channels")

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      uk.co.renmerex.coremodule.obnotia.model.PromotionResponse {
    // Every property starts as null so that an absent key can be detected after the loop; a key
    // that appears twice keeps its last value.
    var promoId: Int? = null
    var promoName: String? = null
    var description: String? = null
    var optedIn: Boolean? = null
    var interactive: Boolean? = null
    var contentfulId: String? = null
    var iconCategory: String? = null
    var category: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var channels: kotlin.collections.List<String>? = null
    var subChannels: kotlin.collections.List<String>? = null
    var validInLocation: Boolean? = null
    var activeHours: String? = null
    var activeDays: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for id raises an unexpected-null error at once, since promoId
        // cannot be null.
        0 -> promoId = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("promoId", "id", reader)
        1 -> promoName = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> optedIn = nullableBooleanAdapter.fromJson(reader)
        4 -> interactive = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("interactive", "interactive", reader)
        5 -> contentfulId = stringAdapter.fromJson(reader)
        6 -> iconCategory = stringAdapter.fromJson(reader)
        7 -> category = stringAdapter.fromJson(reader)
        8 -> startDate = stringAdapter.fromJson(reader)
        9 -> endDate = stringAdapter.fromJson(reader)
        10 -> channels = listOfStringAdapter.fromJson(reader)
        11 -> subChannels = listOfStringAdapter.fromJson(reader)
        12 -> validInLocation = nullableBooleanAdapter.fromJson(reader)
        13 -> activeHours = stringAdapter.fromJson(reader)
        14 -> activeDays = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // keys are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or interactive key fails here with a missing-property error; any other absent
    // key leaves its property null.
    return uk.co.renmerex.coremodule.obnotia.model.PromotionResponse(
        promoId = promoId ?: throw com.squareup.moshi.internal.Util.missingProperty("promoId", "id",
            reader),
        promoName = promoName,
        description = description,
        optedIn = optedIn,
        interactive = interactive ?: throw
            com.squareup.moshi.internal.Util.missingProperty("interactive", "interactive", reader),
        contentfulId = contentfulId,
        iconCategory = iconCategory,
        category = category,
        startDate = startDate,
        endDate = endDate,
        channels = channels,
        subChannels = subChannels,
        validInLocation = validInLocation,
        activeHours = activeHours,
        activeDays = activeDays
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: uk.co.renmerex.coremodule.obnotia.model.PromotionResponse?) {
    // A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order under their JSON names, such as resourceId for
    // contentfulId, and nullable fields are handed to the sub-adapters as they are.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.promoId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.promoName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("optedIn")
    nullableBooleanAdapter.toJson(writer, value_.optedIn)
    writer.name("interactive")
    booleanAdapter.toJson(writer, value_.interactive)
    writer.name("resourceId")
    stringAdapter.toJson(writer, value_.contentfulId)
    writer.name("iconCategory")
    stringAdapter.toJson(writer, value_.iconCategory)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("channels")
    listOfStringAdapter.toJson(writer, value_.channels)
    writer.name("subChannels")
    listOfStringAdapter.toJson(writer, value_.subChannels)
    writer.name("validInLocation")
    nullableBooleanAdapter.toJson(writer, value_.validInLocation)
    writer.name("activeHours")
    stringAdapter.toJson(writer, value_.activeHours)
    writer.name("activeDays")
    stringAdapter.toJson(writer, value_.activeDays)
    writer.endObject()
  }

  /**
   * The capacity 39 equals the length of the result: 21 characters of prefix, 17 for
   * PromotionResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PromotionResponse").append(')') }
}
