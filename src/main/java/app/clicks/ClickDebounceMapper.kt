package app.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource as s_2
import io.reactivex.rxjava3.functions.Function as h_2

/**
 * Turns each click into a single-item stream carrying Unit, so downstream sees one emission per
 * click.
 */
object ClickDebounceMapper : h_2<Unit, s_2<out Unit>> {
    override fun apply(it: Unit): s_2<out Unit> {
        return Observable.just(Unit)
    }
}
