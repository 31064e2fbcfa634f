/*
 * Shows a loading dialog while a store-change use case runs, and hands the work to a
 * RetryableDialog that stays hidden unless an attempt fails. The overloaded show needs an instance
 * built with the two-argument constructor. It makes the dialog non-cancelable, records whether the
 * progress title is shown, and opens the retry dialog under the tag plus "retry". A true result
 * calls onComplete and a false one calls destructiveMigration.
 */
package app.cart.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.cart3.ChangeSelectedStore
import app.schedulers.Schedulers
import app.ui.binding3.LoadingBinding3
import uk.co.renmerex.coremodule.model.OrderStore

class CartMigrationDialog() : DialogFragment() {

    private lateinit var cartMigrationUseCase: ChangeSelectedStore
    private lateinit var schedulersProvider: Schedulers
    /**
     * Read in onViewCreated; show sets it right after super.show, which only commits a fragment
     * transaction, so the value is in place before the view exists.
     */
    private var progressVisible = true

    private var _binding: LoadingBinding3? = null
    private val binding get() = requireNotNull(_binding)

    constructor(
        cartMigrationUseCase: ChangeSelectedStore,
        schedulersProvider: Schedulers
    ) : this() {
        this.cartMigrationUseCase = cartMigrationUseCase
        this.schedulersProvider = schedulersProvider
    }

    /**
     * Blocks the plain show so the dialog never opens without a store and callbacks.
     */
    override fun show(manager: FragmentManager, tag: String?) =
        throw IllegalStateException("Use the overloaded show instead")

    fun show(
        manager: FragmentManager,
        tag: String?,
        store: OrderStore,
        destructiveMigration: () -> Unit,
        onComplete: () -> Unit,
        progressVisible: Boolean
    ) {
        super.show(manager, tag)
        isCancelable = false
        this.progressVisible = progressVisible

        // Failure and retry are left to RetryableDialog, which calls dismissCaller on the first
        // success or first failure, so this loading dialog closes either way.
        RetryableDialog(
            RetryableSingleAction(
                source = cartMigrationUseCase
                    .execute(store)
                    .subscribeOn(schedulersProvider.single())
                    .observeOn(schedulersProvider.mainThread()),
                success = {
                    if (it) onComplete() else destructiveMigration()
                },
                dismissCaller = { dismiss() }
            )
        ).show(manager, tag + "retry")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LoadingBinding3.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Dependencies are only set through the constructor, so an instance without them is closed.
        if (!::cartMigrationUseCase.isInitialized &&
            activity?.isDestroyed == false
        ) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.storeChangeProgressTitle.visibility = if (progressVisible) View.VISIBLE else View.GONE
    }
}
