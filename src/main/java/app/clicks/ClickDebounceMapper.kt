/*
 * Maps each incoming Unit to a single-item Observable that emits Unit, for use as a flatMap
 * function.
 */
package app.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ClickDebounceMapper : Function<Unit, ObservableSource<out Unit>> {
    override fun apply(it: Unit): ObservableSource<out Unit> {
        return Observable.just(Unit)
    }
}
