package app.work3

import androidx.work.Data
import androidx.work.rxjava3.RxWorker
import app.work.a_2
import app.work.l_2
import app.work.m_2
import java.util.concurrent.TimeUnit

/**
 * Builds one-time work requests that need a network connection and retry with exponential backoff.
 */
internal object WorkRequestFactory {

    private val BACKOFF_TIME_UNIT = TimeUnit.MILLISECONDS

    fun <T : RxWorker> buildRequest(
        javaClass: Class<T>,
        inputData: Data = Data.EMPTY,
        tag: String
    ): m_2 {
        // Work runs only with a network connection, and retries back off exponentially from a base
        // of 30000 ms, so the first retry waits about 30 s and later retries wait longer.
        return m_2.a_2(javaClass)
            .f(
                e5.b_2.a_2().b(l_2.CONNECTED).a()
            )
            .e(a_2.EXPONENTIAL, 30000, BACKOFF_TIME_UNIT)
            .h(inputData)
            .a(tag)
            .b()
    }
}
