package app.util

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** A stored entity's observable as a flow (one value per emission of the row). */
fun <T : Any> Observable<T>.asEntityFlow(): Flow<T> = asFlow()
