/*
 * Creates a new task on every call, each bound to its caller's callback.
 */
package card

import callback.ResultCallback

class CardConfigurationTaskFactory {
    fun createTask(callback: ResultCallback<CardConfiguration?>): CardConfigurationTask {
        return CardConfigurationTask(callback)
    }
}
