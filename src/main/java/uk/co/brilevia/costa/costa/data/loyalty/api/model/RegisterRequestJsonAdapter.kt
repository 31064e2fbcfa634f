/*
 * Converts between JSON objects and RegisterRequest values for Moshi, using the nineteen keys in
 * options, two of which (mktingOptedin, mktingOptinPopupDisplayed) differ from the property names
 * they fill. fromJson reads the object once, matching each key to its options index and rejecting
 * explicit nulls for non-null properties as they arrive. After the object is closed it checks that
 * required properties were present, then builds the instance. When mktingOptedin was read, mask
 * selects the ordinary constructor; otherwise Kotlin's synthetic defaults constructor is found by
 * reflection, cached in constructorRef, and told through mask to supply the default. toJson writes
 * every property back under the same keys in the same order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one sub-adapter per value type and nullability, each shared by all properties of that
 * kind, plus the cached constructor used only when a defaulted property is absent.
 */
class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {

    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson switch on, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
            "username",
            "password",
            "firstName",
            "lastName",
            "dateOfBirth",
            "cards",
            "streetAddress1",
            "country",
            "termsAndConditionsAccepted",
            "storeCode",
            "mktingOptedin",
            "mktingOptinPopupDisplayed",
            "promoterCode",
            "operatingSystem",
            "fcmToken",
            "osVersion",
            "device",
            "appVersion")

    /**
     * One non-null String adapter serves every required string property; the name argument labels
     * the lookup with the first property that needed it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "email")

    /**
     * The list type is built with Types.newParameterizedType so Moshi can find the List adapter
     * that delegates each element to the CardsItem adapter.
     */
    private val cardsItemListAdapter: JsonAdapter<List<RegisterRequest.CardsItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RegisterRequest.CardsItem::class.java), emptySet(), "cards")

    /**
     * Shared by termsAndConditionsAccepted and both marketing flags, which are all non-null
     * booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
                emptySet(), "termsAndConditionsAccepted")

    /**
     * Used for storeCode and the five device and app fields, all of which accept a JSON null and
     * are stored unchecked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "storeCode")

    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    override fun fromJson(reader: JsonReader): RegisterRequest {
        // Every local starts null so that after the loop null means the key never appeared;
        // marketingOptedIn starts at false, but when its key is absent that value is ignored
        // because the set mask bit makes the constructor use its own default.
        var email: String? = null
        var username: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var cards: List<RegisterRequest.CardsItem?>? = null
        var streetAddress1: String? = null
        var country: String? = null
        var termsAndConditionsAccepted: Boolean? = null
        var storeCode: String? = null
        var marketingOptedIn: Boolean? = false
        var marketingOptInPopupDisplayed: Boolean? = null
        var promoterCode: String? = null
        var operatingSystem: String? = null
        var fcmToken: String? = null
        var osVersion: String? = null
        var device: String? = null
        var appVersion: String? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON
        var mask: Int = -1
        reader.beginObject()
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            // selectName returns the index of the matching options name, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A present key holding null fails at once with unexpectedNull, naming both
                    // the property and the JSON key; an absent key is caught only after the loop.
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }

                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) throw Util.unexpectedNull("username", "username", reader)
                }

                2 -> {
                    password = stringAdapter.fromJson(reader)

                    if (password == null) throw Util.unexpectedNull("password", "password", reader)
                }

                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw Util.unexpectedNull("firstName", "firstName", reader)
                }

                4 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) throw Util.unexpectedNull("lastName", "lastName", reader)
                }

                5 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    if (dateOfBirth == null) throw Util.unexpectedNull("dateOfBirth",
                        "dateOfBirth",
                        reader)
                }

                // cards gets no null check, so an explicit null is accepted the same as a missing
                // key.
                6 ->
                    cards = cardsItemListAdapter.fromJson(reader)

                7 -> {
                    streetAddress1 = stringAdapter.fromJson(reader)
                    if (streetAddress1 == null) throw Util.unexpectedNull("streetAddress1",
                        "streetAddress1",
                        reader)
                }

                8 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) throw Util.unexpectedNull("country", "country", reader)
                }

                9 -> {
                    termsAndConditionsAccepted = booleanAdapter.fromJson(reader)
                    if (termsAndConditionsAccepted == null) throw Util.unexpectedNull("termsAndConditionsAccepted",
                        "termsAndConditionsAccepted",
                        reader)
                }

                10 ->
                    storeCode = nullableStringAdapter.fromJson(reader)

                11 -> {
                    marketingOptedIn = booleanAdapter.fromJson(reader)
                    if (marketingOptedIn == null) throw Util.unexpectedNull("marketingOptedIn",
                        "mktingOptedin",
                        reader)
                    // 0xfffff7ff clears bit 11 (value 0x800), matching marketingOptedIn's place as
                    // parameter 11 counting from zero at email.
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    marketingOptInPopupDisplayed = booleanAdapter.fromJson(reader)
                    if (marketingOptInPopupDisplayed == null) throw Util.unexpectedNull("marketingOptInPopupDisplayed",
                        "mktingOptinPopupDisplayed",
                        reader)
                }

                13 ->
                    promoterCode = nullableStringAdapter.fromJson(reader)

                14 ->
                    operatingSystem = nullableStringAdapter.fromJson(reader)

                15 ->
                    fcmToken = nullableStringAdapter.fromJson(reader)

                16 ->
                    osVersion = nullableStringAdapter.fromJson(reader)

                17 ->
                    device = nullableStringAdapter.fromJson(reader)

                18 ->
                    appVersion = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys and their values are consumed and ignored rather than failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only after endObject, so a missing property is reported once the
        // whole object has been consumed.
        reader.endObject()
        // Only the marketingOptedIn branch changes mask, so it equals 0xfffff7ff exactly when that
        // key was read. Example: with mktingOptedin present, -1 with 0x800 cleared gives
        // 0xfffff7ff and the direct constructor is used; without it mask stays -1 and the else
        // branch runs.
        if (mask == 0xfffff7ff.toInt()) {
            if (email == null) throw Util.missingProperty("email", "email", reader)
            if (username == null) throw Util.missingProperty("username", "username", reader)
            if (password == null) throw Util.missingProperty("password", "password", reader)
            if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
            if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
            if (dateOfBirth == null) throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
            if (streetAddress1 == null) throw Util.missingProperty("streetAddress1",
                "streetAddress1",
                reader)
            if (country == null) throw Util.missingProperty("country", "country", reader)
            if (termsAndConditionsAccepted == null) throw Util.missingProperty("termsAndConditionsAccepted",
                "termsAndConditionsAccepted",
                reader)
            val tmpEmail = email
            val tmpUsername = username
            val tmpPassword = password
            val tmpFirstName = firstName
            val tmpLastName = lastName
            val tmpDateOfBirth = dateOfBirth
            val tmpCards = cards
            val tmpStreetAddress1 = streetAddress1
            val tmpCountry = country
            val tmpTermsAndConditionsAccepted = termsAndConditionsAccepted
            // The cast cannot fail: this branch means the key was read, and a null would already
            // have thrown.
            val tmpMarketingOptedIn = marketingOptedIn as Boolean
            if (marketingOptInPopupDisplayed == null) throw Util.missingProperty("marketingOptInPopupDisplayed",
                "mktingOptinPopupDisplayed",
                reader)
            val tmpMarketingOptInPopupDisplayed = marketingOptInPopupDisplayed
            return RegisterRequest(email = tmpEmail,
                    username = tmpUsername,
                    password = tmpPassword,
                    firstName = tmpFirstName,
                    lastName = tmpLastName,
                    dateOfBirth = tmpDateOfBirth,
                    cards = tmpCards,
                    streetAddress1 = tmpStreetAddress1,
                    country = tmpCountry,
                    termsAndConditionsAccepted = tmpTermsAndConditionsAccepted,
                    storeCode = storeCode,
                    marketingOptedIn = tmpMarketingOptedIn,
                    marketingOptInPopupDisplayed =
                    tmpMarketingOptInPopupDisplayed,
                    promoterCode = promoterCode,
                    operatingSystem = operatingSystem,
                    fcmToken = fcmToken,
                    osVersion = osVersion,
                    device = device,
                    appVersion = appVersion)
        } else {
            // The signature matches Kotlin's synthetic defaults constructor: the nineteen
            // parameters with the booleans as primitives, then an int mask, then the marker type.
            val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
                    RegisterRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are evaluated left to right, so the first missing required property in
            // parameter order is the one reported. mask is -1 here, so bit 11 is set, the
            // constructor ignores the false in marketingOptedIn and applies its declared default,
            // and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    if (email == null) throw Util.missingProperty("email",
                    "email",
                    reader) else email,
                    if (username == null) throw Util.missingProperty("username",
                    "username",
                    reader) else username,
                    if (password == null) throw Util.missingProperty("password",
                    "password",
                    reader) else password,
                    if (firstName == null) throw Util.missingProperty("firstName",
                    "firstName",
                    reader) else firstName,
                    if (lastName == null) throw Util.missingProperty("lastName",
                    "lastName",
                    reader) else lastName,
                    if (dateOfBirth == null) throw Util.missingProperty("dateOfBirth",
                    "dateOfBirth",
                    reader) else dateOfBirth,
                    cards,
                    if (streetAddress1 == null) throw Util.missingProperty("streetAddress1",
                    "streetAddress1",
                    reader) else streetAddress1,
                    if (country == null) throw Util.missingProperty("country",
                    "country",
                    reader) else country,
                    if (termsAndConditionsAccepted == null) throw Util.missingProperty("termsAndConditionsAccepted",
                    "termsAndConditionsAccepted",
                    reader) else termsAndConditionsAccepted,
                    storeCode,
                    marketingOptedIn,
                    if (marketingOptInPopupDisplayed == null) throw Util.missingProperty("marketingOptInPopupDisplayed",
                    "mktingOptinPopupDisplayed",
                    reader) else marketingOptInPopupDisplayed,
                    promoterCode,
                    operatingSystem,
                    fcmToken,
                    osVersion,
                    device,
                    appVersion,
                    mask,
                    null)
        }
    }

    /**
     * Writes all nineteen keys in options order, so output read back by fromJson always takes the
     * direct-constructor branch; for nullable properties a null is handed to the writer, whose
     * serializeNulls setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("cards")
        cardsItemListAdapter.toJson(writer, value_.cards)
        writer.name("streetAddress1")
        stringAdapter.toJson(writer, value_.streetAddress1)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("termsAndConditionsAccepted")
        booleanAdapter.toJson(writer, value_.termsAndConditionsAccepted)
        writer.name("storeCode")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("mktingOptedin")
        booleanAdapter.toJson(writer, value_.marketingOptedIn)
        writer.name("mktingOptinPopupDisplayed")
        booleanAdapter.toJson(writer, value_.marketingOptInPopupDisplayed)
        writer.name("promoterCode")
        nullableStringAdapter.toJson(writer, value_.promoterCode)
        writer.name("operatingSystem")
        nullableStringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value_.fcmToken)
        writer.name("osVersion")
        nullableStringAdapter.toJson(writer, value_.osVersion)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact result length: 21 characters of prefix, 15 of RegisterRequest and
     * the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(")
            .append("RegisterRequest").append(')').toString()
}
