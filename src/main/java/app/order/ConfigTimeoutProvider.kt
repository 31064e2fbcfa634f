/*
 * Reads the timeout from whichever store is currently selected.
 */
package app.order

import app.store.StoreProvider

class ConfigTimeoutProvider(private val configManager: StoreProvider) {
   fun getTimeout(): Long = configManager.getSelectedStore().getTimeout()
}
