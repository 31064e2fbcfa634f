package actions

/**
 * A single String value with read and write access; null when none is stored.
 */
interface KeyValueStore {

    fun getValue(): String?

    fun setValue(value: String?)
}
