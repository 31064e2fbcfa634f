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

    /**
     * Must be called once; a second call throws instead of subscribing the config stream twice.
     */
    fun init() {
        if (initialized) {
            throw IllegalAccessException("init() has already been called!")
        }

        // The stored value seeds the stream, so the chain only evicts once the server value passes
        // both filters.
        appConfigurationObservers.getMenuCacheEvictedAt()
            .m0(menuCacheEvictedAtStorage.getEvictedAt())
            // evicted-at timestamps are compared in seconds
            .H { serverEvictedAt -> serverEvictedAt <= timeProvider.getCurrentTimeInMills() / 1000 }
            .H { serverEvictedAt -> serverEvictedAt > menuCacheEvictedAtStorage.getEvictedAt() }
            .z { serverEvictedAt -> menuCacheEvictedAtStorage.setEvictedAt(serverEvictedAt) }
            .P {
                // Deleting the cache touches disk, hence the io scheduler.
                Completable.r {
                    cache.evictAll()
                }.E(schedulersProvider.io())
            }
            .C(::onEvictionSucceeded, DeleteErrorHandler)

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
