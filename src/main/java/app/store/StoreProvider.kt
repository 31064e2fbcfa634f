package app.store

import app.config.values.AppConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface StoreProvider {

    /**
     * Store configuration, separate from the selected store returned below.
     */
    fun storeConfig(): Completable

    /**
     * @return Selected store as a single value.
     */
    fun selectedStore(): AppConfiguration

    /**
     * @return Selected store as an observable.
     */
    fun observeStoreState(): Observable<AppConfiguration>

}
