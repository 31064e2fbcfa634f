/*
 * Asks the user to confirm a destructive store change and, once confirmed, runs it through a
 * RetryableDialog. Callers build it with the two-argument constructor and may register a
 * proceedAction. They open it with showWithStore, which makes it non-cancelable and supplies the
 * store used later. The second and third texts act as cancel and migrate buttons. Migrate puts the
 * dialog into a locked progress state, and the retry dialog then calls proceedAction or closes
 * this dialog.
 */
package app.cart.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.cart3.SelectStoreUseCase
import app.schedulers.Schedulers
import app.ui.binding3.StatusBinding
import uk.co.renmerex.coremodule.model.OrderStore

class DestructiveCartMigrationDialog : DialogFragment {

    private lateinit var destructiveCartMigrationUseCase: SelectStoreUseCase
    private lateinit var schedulersProvider: Schedulers
    private lateinit var store: OrderStore
    /**
     * Defaults to a no-op, so a confirmed migration without setProceedAction just ends with the
     * dialogs closing.
     */
    private var proceedAction = {}

    private var _binding: StatusBinding? = null
    private val binding: StatusBinding get() = requireNotNull(_binding)

    constructor() : super()

    constructor(
        destructiveCartMigrationUseCase: SelectStoreUseCase,
        schedulersProvider: Schedulers
    ) : super() {
        this.destructiveCartMigrationUseCase = destructiveCartMigrationUseCase
        this.schedulersProvider = schedulersProvider
    }

    override fun show(manager: FragmentManager, tag: String?) =
        throw IllegalStateException("Use the overloaded show instead")

    fun setProceedAction(proceedAction: () -> Unit): DestructiveCartMigrationDialog = apply {
        this.proceedAction = proceedAction
    }

    fun showWithStore(manager: FragmentManager, tag: String?, store: OrderStore) {
        super.show(manager, tag)
        isCancelable = false
        this.store = store
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StatusBinding.inflate(inflater, container, false)

        // Only an instance built with its dependencies wires the buttons; one recreated through
        // the no-arg constructor is dismissed, unless its activity is already destroyed.
        if (::destructiveCartMigrationUseCase.isInitialized) {
            binding.secondText.setOnClickListener(this::onCancelClicked)
            binding.thirdText.setOnClickListener(this::onMigrateClicked)
        } else if (activity?.isDestroyed == false) {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onMigrateClicked(view: View) {
        binding.destructiveMigrationMessage.visibility = View.INVISIBLE
        binding.destructiveMigrationProgress.visibility = View.VISIBLE
        // The buttons are not re-enabled here, since RetryableDialog dismisses this dialog on
        // success or on the first failure.
        view.isEnabled = false
        binding.secondText.isEnabled = false

        // The use case's completion is mapped to a Single of true to fit RetryableSingleAction;
        // store must already be set by showWithStore when this runs.
        RetryableDialog(
            RetryableSingleAction(
                source = destructiveCartMigrationUseCase
                    .execute(store)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.mainThread())
                    .toSingleDefault(true),
                success = { proceedAction() },
                dismissCaller = { dismiss() }
            )
        ).show(requireFragmentManager(), tag + "retry")
    }
}
