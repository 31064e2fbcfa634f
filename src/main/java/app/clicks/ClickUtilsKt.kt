package app.clicks

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Each click is mapped to Unit, and then throttleFirst is applied with a 500 ms window, so rapid
 * repeat taps count once.
 */
fun View.debouncedClicks(): Observable<Unit> = clicks()
    .flatMap(ClickDebounceMapper)
    .throttleFirst(500L, TimeUnit.MILLISECONDS)
