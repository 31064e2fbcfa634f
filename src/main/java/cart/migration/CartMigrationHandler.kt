/*
 * Starts a cart migration by showing a migration dialog for the selected store. The dialog gets a
 * lambda that, when invoked, opens a second, destructive migration dialog for the same store. Both
 * dialogs share the injected schedulers. The caller's onComplete goes to the first dialog and also
 * runs when the destructive dialog's proceed action fires.
 */
package cart.migration

import androidx.fragment.app.FragmentManager
import app.cart.migration.CartMigrationDialog
import app.cart.migration.DestructiveCartMigrationDialog
import app.cart3.ChangeSelectedStore
import app.cart3.SelectStoreUseCase
import app.schedulers.Schedulers
import app.cart.StartCartMigration as CartMigrationStarter
import javax.inject.Inject
import uk.co.renmerex.coremodule.model.OrderStore

class CartMigrationHandler @Inject constructor(
    private val cartMigrationUseCase: ChangeSelectedStore,
    private val schedulersProvider: Schedulers,
    private val destructiveCartMigrationUseCase: SelectStoreUseCase
) : CartMigrationStarter {

    override fun start(
        manager: FragmentManager,
        selectedStore: OrderStore,
        onComplete: () -> Unit,
        allowDestructive: Boolean
    ) {
        // Each dialog is tagged with its class simple name in the fragment manager, and
        // allowDestructive is passed through unchanged.
        CartMigrationDialog(cartMigrationUseCase, schedulersProvider)
            .show(
                manager,
                CartMigrationDialog::class.java.simpleName,
                selectedStore,
                { showDestructive(manager, selectedStore, onComplete) },
                onComplete,
                allowDestructive
            )
    }

    private fun showDestructive(
        manager: FragmentManager,
        store: OrderStore,
        onComplete: () -> Unit
    ) {
        DestructiveCartMigrationDialog(destructiveCartMigrationUseCase, schedulersProvider)
            .setProceedAction {
                // Only the proceed action is wired here, so it is the one path by which this
                // dialog reports completion.
                onComplete()
            }
            .showWithStore(manager, DestructiveCartMigrationDialog::class.java.simpleName, store)
    }
}
