package app.cart3

import app.auth.StoreRepository
import app.cart.RefreshSignal
import app.cart4.CartRepository
import app.commerce.CommerceApi
import app.di.providers.StoreChangeUseCase
import tl.b_2
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.hasCartItems
import uk.co.renmerex.coremodule.model.OrderStore
import wm.m_2
import xl.c_2

class SelectStoreUseCase(
    private val commerceApi: CommerceApi,
    private val storeRepository: StoreRepository,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val cartStateRepo: CartRepository,
    private val migrationPriceChangeUpdates: RefreshSignal,
) {

    fun execute(selectedStore: OrderStore): b_2 {
        return storeRepository
            .getStoreGroup(selectedStore.storeId)
            .N(storeRepository.getCurrentStoreGroup(), StoreGroupPairMapper)
            .o { storeGroups ->
                b_2.r {
                    // Always sends hasSameStoreId true, unlike AttemptStoreMigration, which
                    // compares the ids.
                    commerceApi.migrateCart(
                        newStoreGroup = storeGroups.d(),
                        oldStoreGroup = storeGroups.e(),
                        hasSameStoreId = true
                    )
                }
            }
            .c(saveSelectedStoreUseCase.selectStore(selectedStore))
            .c(cartStateRepo.clearCart())
            .c(b_2.r { notifyPriceChange() })
    }

    private fun notifyPriceChange() {
        val cart = cartStateRepo.getCart2()

        if (cart.hasCartItems()) {
            migrationPriceChangeUpdates.emitEvent()
        }
    }

    private object StoreGroupPairMapper : c_2<String, String, m_2<String, String>> {
        override fun a(newStoreGroup: String, oldStoreGroup: String): m_2<String, String> {
            return m_2(newStoreGroup, oldStoreGroup)
        }
    }
}
