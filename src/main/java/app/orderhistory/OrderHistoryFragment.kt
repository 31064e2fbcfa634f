/*
 * Shows a list of past orders with loading, error, empty and pull-to-refresh states, all driven by
 * OrderHistoryViewModel. Retry-button clicks and swipe gestures become RxJava streams that call
 * the view model's retry and refresh. Those subscriptions sit in a CompositeDisposable that is
 * cleared together with the view. The view model's state flow is collected only while the view is
 * at least STARTED, and each state type goes to a render method that works on the view binding.
 * Errors go to one of two helpers, chosen by their type.
 */
package app.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.clicks.debouncedClicks
import errors2.GlobalErrorDisplayHelper
import app.errors.GlobalErrorHandlerFactory
import app.resources4.R
import dagger.android.support.DaggerFragment
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import view.binding.ProgressListBinding

class OrderHistoryFragment :
    DaggerFragment() {

    @Inject
    lateinit var orderHistoryAdapter: PastOrdersAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * Built by the injected factory on first access, so it must not be read before Dagger has
     * injected the fragment.
     */
    private val viewModel: OrderHistoryViewModel by viewModels { viewModelFactory }

    companion object {
        private val TAG = OrderHistoryFragment::class.java.name
        /**
         * Exposes the fully qualified class name for callers that need a tag for this fragment.
         */
        val fragTag
            get() = TAG
        fun newInstance(): OrderHistoryFragment {
            return OrderHistoryFragment()
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment, which can outlive its
     * view, holds no views in between.
     */
    private var binding: ProgressListBinding? = null
    /**
     * Throws IllegalArgumentException if a render runs while no view exists.
     */
    private fun getBinding(): ProgressListBinding =
        requireNotNull(binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with the child fragment manager early, because handleEffect later looks up a
        // legacy error handler through the same manager.
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When orders are cached, retry only re-emits them; otherwise it starts a full load.
        val disposable =
            getBinding().progressButton.debouncedClicks()
                .subscribe {
                    viewModel.retry()
                }
        // Refresh fetches again, showing only the swipe spinner, not the full-screen loading view.
        val disposable2 =
            getBinding().swipeRefresh.refreshes()
                .subscribe {
                    viewModel.refresh()
                }
        disposables.addAll(disposable, disposable2)
        getBinding().pastOrdersRecycler.adapter = orderHistoryAdapter
        // Stays off until orders are shown, which happens only after a first load succeeds.
        getBinding().swipeRefreshLayout.isEnabled = false

        // After the view is recreated, the view model still holds the last orders, so they are
        // redrawn without a new request.
        viewModel.restoreOrLoad()
        observeViewState()
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection restarts on each STARTED and is cancelled on STOPPED, so rendering never
            // runs without a binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is a StateFlow, so only the latest value is seen; quick successive updates
                // such as the two after a load may merge into the last one, the orders.
                viewModel.state.collect { state ->
                    when (state) {
                        is ErrorState -> {
                            renderState(state)
                        }
                        is LoadingState -> {
                            renderLoading(state)
                        }
                        is OrdersLoaded -> {
                            // Orders also end any loading and allow a refresh, as the states
                            // before them may not have been seen.
                            renderLoading(LoadingState())
                            setRefreshEnabled(true)
                            renderOrderHistory(state.orders)
                        }
                        is OrderPullToRefreshEnabled -> {
                            // A false value turns the swipe gesture off again.
                            setRefreshEnabled(state.isPullToRefreshEnabled)
                        }
                        is Idle -> {
                            // no-op
                        }
                    }
                }
            }
        }


    }

    private fun renderState(state: ErrorState) {
        // After a refresh failure isVisible is false, so the list stays on screen while the error
        // is still reported below.
        getBinding().errorScreenGroup.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        // Null when the state only hides the error group, as at the start of a load, so nothing is
        // displayed.
        state.errorType?.let { handleEffect(it) }
    }

    private fun renderLoading(state : LoadingState) {
        with(getBinding()) {
            tamperLoadingInclude.loadingContainer.isVisible = state.isVisible
            loadingMessageTextView.isVisible = state.isVisible
            loadingMessageTextView.setText(R.string.loading_fetching)
            tamperLoadingInclude.loadingContainer.isVisible = state.isVisible
            errorState.lottieAnimation.playAnimation()
            // Controls the swipe spinner; a first load leaves it off, while refresh turns it on
            // and then off.
            swipeRefreshLayout.isRefreshing = state.isRefreshing
        }
    }

    private fun renderOrderHistory(orders: List<PlacedOrder>) {
        with(getBinding()) {
            errorScreenGroup.visibility = View.GONE
            emptyScreenGroup.visibility = View.GONE
            pastOrdersRecycler.visibility = View.VISIBLE
            // The empty group is reset first and then set from the list, so an empty list shows
            // the empty group above a visible, empty recycler.
            emptyScreenGroup.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            orderHistoryAdapter.updateOrders(orders)
        }
    }

    private fun setRefreshEnabled(isRefreshEnabled: Boolean) {
        getBinding().swipeRefreshLayout.isEnabled = isRefreshEnabled
    }

    private fun handleEffect(effect: ErrorType) {
        when (effect) {
            is ErrorType.GlobalErrorType -> {
                // A null global error shows nothing.
                effect.globalError?.let { globalError ->
                    globalErrorDisplayHelper.showError(requireContext(), globalError)
                }
            }
            is ErrorType.LegacyGlobalErrorType -> {
                // If no handler is returned, the throwable is not displayed.
                globalErrorHandlerFactory.getHandler(childFragmentManager)
                    ?.handle(effect.throwable)
            }
        }
    }
}

// The list's views and the error helpers' members under the names this screen calls them by.
private val ProgressListBinding.swipeRefreshLayout get() = swipeRefresh
private val ProgressListBinding.pastOrdersRecycler get() = itemList
private val ProgressListBinding.errorScreenGroup get() = contentGroup
private val ProgressListBinding.emptyScreenGroup get() = emptyGroup
private val ProgressListBinding.tamperLoadingInclude get() = errorState
/**
 * The loading container is the root of the errorState include, the same include whose animation
 * renderLoading plays.
 */
private val app.sections.DetailRowBinding2.loadingContainer get() = root
private fun GlobalErrorHandlerFactory.register(fragmentManager: androidx.fragment.app.FragmentManager) =
    attach(fragmentManager)
private fun GlobalErrorHandlerFactory.getHandler(fragmentManager: androidx.fragment.app.FragmentManager) =
    createErrorDialog(fragmentManager)
private fun errors2.ErrorDialogView.handle(throwable: Throwable?) = showError(throwable)
private fun GlobalErrorDisplayHelper.showError(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
