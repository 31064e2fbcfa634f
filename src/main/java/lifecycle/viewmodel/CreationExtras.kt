package lifecycle.viewmodel

/**
 * Holder for the parameters for the [ViewModelProvider.Factory.create] function.
 */
abstract class CreationExtras internal constructor() {
    /**
     * Key for the common set of extras.
     */
    interface Key<T>

    /**
     * Shared storage so MutableCreationExtras can copy another instance's entries directly.
     */
    internal val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns a value associated with the [key].
     *
     * [Empty] always returns `null`.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty version of [CreationExtras] with no extras, used by default by [MutableCreationExtras].
     */
    object Empty : CreationExtras() {
        /**
         * Ignores the map entirely, so Empty yields null for every key.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
