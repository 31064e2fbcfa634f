package app.clicks

import android.view.View
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Each click is mapped to Unit, and then E0 is applied with a 500 ms window, the operator that
 * throttles rapid repeat taps.
 */
fun View.debouncedClicks(): Observable<Unit> = RxView.a(this)
    .L(ClickDebounceMapper)
    .E0(500L, TimeUnit.MILLISECONDS)
