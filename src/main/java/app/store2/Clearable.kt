/*
 * Adds a Completable that calls clear() afresh on each subscription.
 */
package app.store2

import io.reactivex.rxjava3.core.Completable

interface Clearable {
    val clearCompletable: Completable
        get() = Completable.fromCallable { clear() }
    fun clear()
}
