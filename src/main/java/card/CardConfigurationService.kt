/*
 * Starts a configuration fetch by asking the factory for a fresh task and executing it against the
 * given base URL.
 */
package card

import callback.ResultCallback

class CardConfigurationService(
    private val cardConfigurationTaskFactory: CardConfigurationTaskFactory = CardConfigurationTaskFactory()
) {
    /**
     * The result arrives only through the callback, whose type allows a null configuration.
     */
    fun fetchConfiguration(baseUrl: String, callback: ResultCallback<CardConfiguration?>) {
        cardConfigurationTaskFactory
            .createTask(callback).execute(baseUrl)
    }
}
