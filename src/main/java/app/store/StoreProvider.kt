package app.store

import app.config.values.AppConfiguration
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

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
