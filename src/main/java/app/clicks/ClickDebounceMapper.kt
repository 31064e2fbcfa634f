package app.clicks

import tl.p_2
import tl.s_2
import xl.h_2

/**
 * Turns each click into a single-item stream carrying Unit, so downstream sees one emission per
 * click.
 */
object ClickDebounceMapper : h_2<Unit, s_2<out Unit>> {
    override fun apply(it: Unit): s_2<out Unit> {
        return p_2.c0(Unit)
    }
}
