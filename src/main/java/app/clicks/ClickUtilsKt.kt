package app.clicks

import android.view.View
import hj.a_2
import tl.p_2
import java.util.concurrent.TimeUnit

/**
 * Each click is mapped to Unit, and then E0 is applied with a 500 ms window, the operator that
 * throttles rapid repeat taps.
 */
fun View.debouncedClicks(): p_2<Unit> = a_2.a(this)
    .L(ClickDebounceMapper)
    .E0(500L, TimeUnit.MILLISECONDS)
