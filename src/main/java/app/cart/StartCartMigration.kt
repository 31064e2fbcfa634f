/*
 * One call whose progressVisible defaults to true; Java callers must pass all four arguments,
 * since the method has no @JvmOverloads.
 */
package app.cart

import androidx.fragment.app.FragmentManager
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Makes [store] the store of the order, moving the cart to it where its store group changes
 * (the store finder and store details call it when a store is chosen); [onComplete] runs once the
 * store is the selected one.
 */
interface StartCartMigration {
    fun start(fragmentManager: FragmentManager, store: OrderStore, onComplete: () -> Unit, progressVisible: Boolean = true)
}
