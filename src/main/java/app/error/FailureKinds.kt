package app.error

import java.io.IOException
import java.net.SocketTimeoutException

/** True when the request timed out before an answer came. */
fun Throwable.isTimeoutFailure(): Boolean = this is SocketTimeoutException

/** True when the request failed on the network (no answer at all), a timeout included. */
fun Throwable.isNetworkFailure(): Boolean = this is IOException
