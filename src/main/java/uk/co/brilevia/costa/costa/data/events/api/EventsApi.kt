package uk.co.brilevia.costa.costa.data.events.api

import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Completable as b_2

interface EventsApi {
    @Keep
    enum class Priority {
        HIGH, NORMAL
    }

    /**
     * Sends one click event; the returned b_2 is whatever the click-event service call returns,
     * unchanged.
     */
    fun sendEvent(action: String, messageId: String, priority: Priority): b_2
}
