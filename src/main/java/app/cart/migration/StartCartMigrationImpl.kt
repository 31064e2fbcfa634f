package app.cart.migration

import androidx.fragment.app.FragmentManager
import app.auth.StoreRepository
import app.cart.StartCartMigration
import app.schedulers.Schedulers
import timber.log.Timber
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Saves the chosen store as the store of the order (StoreRepository, which the cart and menu read)
 * and then runs [onComplete] on the main thread. Moving an existing cart to the new store's group
 * (CartMigrationDialog over app.cart3.ChangeSelectedStore) is not in the build yet: the store is
 * saved as ChangeSelectedStore saves it when no cart has to move.
 */
class StartCartMigrationImpl(
    private val storeRepository: StoreRepository,
    private val schedulers: Schedulers,
) : StartCartMigration {

    override fun start(fragmentManager: FragmentManager, store: OrderStore, onComplete: () -> Unit, progressVisible: Boolean) {
        storeRepository.saveSelectedStore(store)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.mainThread2())
            .subscribe({ onComplete() }, { Timber.e(it, "Saving the selected store failed") })
    }
}
