/*
 * Walks a persistent map's entries through the shared iterator base and yields each key, throwing
 * when no entry is current.
 */
package util.map

internal class MapKeyIterator<K, V>(map: PersistentMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIteratorBase<K, V>(map, iterator), Iterator<K> {
    override fun next(): K {
        val entry = currentEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
