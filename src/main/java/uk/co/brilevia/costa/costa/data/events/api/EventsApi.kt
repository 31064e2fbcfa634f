package uk.co.brilevia.costa.costa.data.events.api

import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Completable

interface EventsApi {
    @Keep
    enum class Priority {
        HIGH, NORMAL
    }

    /**
     * Sends one click event; the returned Completable is whatever the click-event service call returns,
     * unchanged.
     */
    fun sendEvent(action: String, messageId: String, priority: Priority): Completable
}
