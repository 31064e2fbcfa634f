/*
 * Shows a contactless error screen that hands the error from its navigation arguments to a view
 * model. The view model then drives the title, the button text and every outcome. The fragment
 * renders the LiveData values and reacts to one-shot events by navigating to retry, replacing the
 * stack with the order screen, restarting the home task, or finishing the activity to open the
 * scanner. The injected fields must be set before viewModel is first read, because its factory
 * lambda reads viewModelFactory. The binding exists only between onCreateView and onDestroyView,
 * so every observer is tied to viewLifecycleOwner.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import theme.base.ThemedFragment as BaseFragment
import theme.base.ThemedFragment.FragmentThemeMode as StatusBarTheme
import contactlesserror.ContactlessErrorFragmentArgs
import contactlesserror.ContactlessErrorViewModel
import databinding.ContactlessErrorFragmentBinding
import errors2.GlobalErrorDisplayHelper
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import javax.inject.Inject
import app.resources6.ResourceIdsSecondary as StringIds
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class ContactlessErrorFragment : BaseFragment() {

    companion object {
        /**
         * The key matches the contactlessError property read from args, so a bundle built by
         * createArgs can be read back through navArgs.
         */
        private const val CONTACTLESS_ERROR_KEY = "contactlessError"

        fun createArgs(error: ContactlessError) = bundleOf(
            CONTACTLESS_ERROR_KEY to error
        )
    }

    override fun getThemeMode(): StatusBarTheme = StatusBarTheme.LIGHT

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not kept
     * alive while the fragment sits on the back stack.
     */
    private var nullableBinding: ContactlessErrorFragmentBinding? = null
    private val binding: ContactlessErrorFragmentBinding
        get() = requireNotNull(nullableBinding) { "Cannot access binding outside of onCreateView & onDestroyView as it will be null" }
    /**
     * The view model is created lazily on first access, which happens in onViewCreated after
     * injection has filled viewModelFactory.
     */
    private val viewModel by viewModels<ContactlessErrorViewModel> { viewModelFactory }
    private val args: ContactlessErrorFragmentArgs by navArgs()

    /**
     * The inclusive pop removes popUpDestination and everything above it, including this error
     * screen, so Back from the retry screen does not return here.
     */
    private fun navigateToRetry() {
        findNavController().navigate(
            ViewIds.retryDestination,
            null,
            NavOptions.Builder().setPopUpTo(
                ViewIds.popUpDestination,
                inclusive = true
            ).build()
        )
    }

    /**
     * CLEAR_TASK together with NEW_TASK discards every activity in the current task, so home
     * becomes the only screen left.
     */
    private fun openHome() {
        val homeActivityIntent = HomeActivity.createInitialTabIntent(requireActivity())
        startActivity(
            homeActivityIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    /**
     * This uses the same inclusive pop as retry, so the order destination replaces the error flow
     * on the back stack.
     */
    private fun navigateToOrder(order: ContactlessOrder) {
        val nextDirection = ContactlessErrorFragmentDirections.actionToPlaceOrder(order)
        findNavController().navigate(
            nextDirection,
            NavOptions.Builder().setPopUpTo(ViewIds.popUpDestination, inclusive = true).build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is attached in onCreate, before any view exists, so it is ready when the
        // first error event is observed.
        globalErrorHandlerFactory.attach(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        nullableBinding = ContactlessErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView.
        nullableBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footer.footerText.setText(StringIds.errorFooterText)
        // setError runs each time the view is recreated, for example after returning from the back
        // stack, so the view model always holds the error from the arguments.
        viewModel.setError(args.contactlessError)

        binding.actionButton.setOnClickListener {
            viewModel.onRetry()
        }

        viewModel.navigateToRetryEvent().observe(viewLifecycleOwner, EventObserver {
            navigateToRetry()
        })

        viewModel.openHomeEvent().observe(viewLifecycleOwner, EventObserver {
            openHome()
        })

        viewModel.navigateToOrderEvent().observe(viewLifecycleOwner, EventObserver {
            navigateToOrder(it)
        })

        viewModel.openScannerEvent().observe(viewLifecycleOwner, EventObserver {
            // finish() only requests closing, so requireActivity() still returns the activity used
            // to build the scanner intent, and this screen does not stay underneath the scanner.
            requireActivity().finish()
            startActivity(
                ExpressCodeScanActivity.createIntent(
                    requireActivity(),
                    ExpressScanMode.EXPRESS_CONTACTLESS
                )
            )
        })

        viewModel.actionButtonText().observe(viewLifecycleOwner) {
            binding.actionButton.setText(it)
        }

        viewModel.titleText().observe(viewLifecycleOwner) {
            binding.titleText.setText(it)
        }

        // getContentIfNotHandled lets each error show once even when observers re-subscribe after
        // the view is recreated. If createErrorDialog returns null, no dialog appears.
        viewModel.errorEvent().observe(viewLifecycleOwner) { uiErrorEvent ->
            uiErrorEvent.getContentIfNotHandled()?.let { uiError ->
                globalErrorHandlerFactory.createErrorDialog(childFragmentManager)?.showError(uiError)
            }
        }

        // Unlike errorEvent, these errors go through the display helper with a context instead of
        // a child dialog.
        viewModel.uiErrorEvent().observe(viewLifecycleOwner) { uiErrorEvent ->
            uiErrorEvent.getContentIfNotHandled()?.let { uiError ->
                globalErrorDisplayHelper.displayError(requireContext(), uiError)
            }
        }
    }
}
