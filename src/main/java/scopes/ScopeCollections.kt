/*
 * Helpers that merge collections into insertion-ordered sets and filter out null or EMPTY scopes.
 */
package scopes

import resolve.Scope
import sets.ScopeSet

/**
 * A LinkedHashSet receiver is changed in place and returned. If the argument is empty, the
 * receiver is returned as is, null included. A null receiver returns the argument itself, not a
 * copy.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? =
    when {
        collection.isEmpty() -> this
        this == null -> collection
        this is LinkedHashSet<*> -> {
            (this as LinkedHashSet<T>).addAll(collection)
            this
        }
        else -> {
            // Other receiver types are copied, so duplicates collapse and first-seen order is
            // kept.
            val result = LinkedHashSet(this)
            result.addAll(collection)
            result
        }
    }

fun filterEmptyScopes(scopes: Iterable<Scope?>): ScopeSet<Scope?> =
    scopes.filterTo(ScopeSet()) { scope -> scope != null && scope != Scope.EMPTY }
