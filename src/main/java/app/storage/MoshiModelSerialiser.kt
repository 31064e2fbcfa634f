package app.storage

/**
 * Turns models into JSON text and back, for storing them in preferences. Also imported as
 * app.storage.ModelSerialiser; app.serialisation.ModelSerialiser is its Moshi implementation.
 */
interface MoshiModelSerialiser {
    /** Null or blank text, or text that does not parse as [type], gives null. */
    fun <T> fromJson(json: String?, type: Class<T>): T?

    /** A null value gives null. */
    fun toJson(value: Any?): String?
}
