package actions

/**
 * A single mutable String value with read and write access.
 */
interface KeyValueStore {

    var value: String
}
