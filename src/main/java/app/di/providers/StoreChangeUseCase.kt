package app.di.providers

import app.auth.StoreRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import uk.co.renmerex.coremodule.model.OrderStore

/** Saves the store the user has picked as the selected one (the cart migration's last step). */
class StoreChangeUseCase @Inject constructor(private val storeRepository: StoreRepository) {
    fun selectStore(store: OrderStore): Completable = storeRepository.saveSelectedStore(store)
}
