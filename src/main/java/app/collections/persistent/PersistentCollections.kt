/*
 * Top-level factories for empty persistent maps, vectors and sets, each delegating to its
 * implementation, so callers need not name those classes.
 */
package app.collections.persistent

import app.collections.persistent.map.PersistentMapImpl
import app.collections.persistent.set.PersistentSetImpl
import app.collections.persistent.vector.emptyPersistentVector

@Suppress("FunctionName")
fun <K, V> emptyMap(): PersistentMap<K, V> = PersistentMapImpl.empty()

@Suppress("FunctionName")
fun <E> emptyVector(): PersistentVector<E> = emptyPersistentVector()

@Suppress("FunctionName")
fun <E> emptySet(): PersistentSet<E> = PersistentSetImpl.empty()
