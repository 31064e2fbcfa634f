package app.store

import app.config.values.AppConfiguration
import tl.b_2
import tl.p_2

interface StoreProvider {

    /**
     * Store configuration, separate from the selected store returned below.
     */
    fun storeConfig(): b_2

    /**
     * @return Selected store as a single value.
     */
    fun selectedStore(): AppConfiguration

    /**
     * @return Selected store as an observable.
     */
    fun observeStoreState(): p_2<AppConfiguration>

}
