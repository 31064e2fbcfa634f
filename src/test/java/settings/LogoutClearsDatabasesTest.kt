package settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity

/** Logging out empties the commerce database (its recent stores), one of the clear-all set's Room databases. */
@RunWith(RobolectricTestRunner::class)
class LogoutClearsDatabasesTest {

    @Test
    fun logoutRemovesTheRecentStoreRows() {
        val graph = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<Application>())
        val recentStores = graph.commerceDatabase().getRecentStoreDao()
        recentStores.insert(RecentStoreEntity("store-1", 51.5, -0.12, "High Street", true, null, 1_000L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("store-1"), recentStores.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.storeId })

        graph.logoutHandler().logout().subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(emptyList<RecentStoreEntity>(), recentStores.getAll().subscribeOn(Schedulers.io()).blockingGet())
    }
}
