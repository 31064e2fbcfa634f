package lifecycle.viewmodel

/**
 * Mutable implementation of [CreationExtras].
 *
 * @param initialExtras initial set of extras that would be added
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    /**
     * Copies entries once; later changes to initialExtras are not reflected here.
     */
    init {
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override fun <T> get(key: Key<T>): T? {
        // Unchecked cast relies on set storing only a T under a Key<T>.
        @Suppress("UNCHECKED_CAST")
        return extrasMap[key] as T?
    }

    /**
     * Associates the given key with the given value.
     */
    operator fun <T> set(key: Key<T>, t: T) {
        extrasMap[key] = t
    }
}
