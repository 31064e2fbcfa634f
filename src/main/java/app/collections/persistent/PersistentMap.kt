package app.collections.persistent

/**
 * @param K Key type of the map.
 * @param V Value type of the map.
 */
public interface PersistentMap<K, V> : Map<K, V> {

    public fun builder(): MapBuilder<K, V>

    /**
     * This is a mutable map whose build gives back a persistent map.
     */
    public interface MapBuilder<K, V> : MutableMap<K, V> {

        public fun build(): PersistentMap<K, V>

    }
}
