/*
 * Wipes the OkHttp response cache whenever remote config announces an eviction time newer than the
 * last one applied, and uses CacheEvictedAtStorage to keep that time across launches. init()
 * subscribes to the config stream once; a second call throws.
 */
package app.cache

import app.di.remoteconfig.AppConfigObservers
import timber.log.Timber
import app.schedulers.Schedulers
import app.time.TimeProvider
import okhttp3.Cache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class CacheEvictionManager(
    private val appConfigurationObservers: AppConfigObservers,
    private val cache: Cache,
    private val schedulersProvider: Schedulers,
    private val menuCacheEvictedAtStorage: CacheEvictedAtStorage,
    private val timeProvider: TimeProvider,
) {
    private var initialized = false

    fun init() {
        if (initialized) {
            throw IllegalAccessException("init() has already been called!")
        }

        // Example: stored 1000 and now 1,700,000,000,000 ms (1,700,000,000 s). A server value of
        // 1500 passes both filters, is saved and triggers an eviction, while a repeat of 1500 or a
        // future value is dropped. The value is saved before the eviction runs on the io
        // scheduler.
        appConfigurationObservers.getMenuCacheEvictedAt()
            .startWithItem(menuCacheEvictedAtStorage.getEvictedAt())
            // evicted-at timestamps are compared in seconds
            .filter { serverEvictedAt -> serverEvictedAt <= timeProvider.getCurrentTimeInMills() / 1000 }
            .filter { serverEvictedAt -> serverEvictedAt > menuCacheEvictedAtStorage.getEvictedAt() }
            .doOnNext { serverEvictedAt -> menuCacheEvictedAtStorage.setEvictedAt(serverEvictedAt) }
            .flatMapCompletable {
                Completable.fromAction {
                    cache.evictAll()
                }.subscribeOn(schedulersProvider.io())
            }
            .subscribe(::onEvictionSucceeded, DeleteErrorHandler)

        initialized = true
    }

    private fun onEvictionSucceeded() {
        Timber.v("Successfully deleted cache directory")
    }

    private object DeleteErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Unable to delete cache directory")
        }
    }
}
