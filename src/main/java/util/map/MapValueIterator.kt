/*
 * Walks a persistent map's entries through the shared iterator base and yields each value,
 * throwing when no entry is current.
 */
package util.map

internal class MapValueIterator<K, V>(map: PersistentMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIteratorBase<K, V>(map, iterator), Iterator<V> {
    override fun next(): V {
        val entry = currentEntry() ?: throw IllegalStateException()
        advance()
        return entry.value
    }
}
