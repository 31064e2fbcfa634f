/*
 * Adapts a Kotlin lambda to an RxJava Predicate for use with filter.
 */
package app.retry

import io.reactivex.rxjava3.functions.Predicate

internal class FunctionPredicate<T : Any>(private val predicate: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return predicate(t)
    }
}
