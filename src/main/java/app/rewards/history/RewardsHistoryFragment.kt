/*
 * Shows a rewards transaction history list and keeps it in sync with TransactionsViewModel. After
 * the view is created it wires retry clicks and pull-to-refresh into the view model, requests
 * transactions and balance updates, then collects viewModel.state while the view is at least
 * STARTED. Each state type is routed to a small helper that toggles the loading animation, list
 * visibility, error header or refresh gesture, or shows an error. The binding and the Rx
 * subscriptions live only between onCreateView and onDestroyView, and every helper reaches views
 * through requireBinding.
 */
package app.rewards.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.clicks.debouncedClicks
import app.resources4.R
import app.rewards.R as RewardsR
import theme.base.ThemedFragment
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerFactory
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.renmerex.coremodule.domain.exception.CostaException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import view.binding.RewardsListBinding

class RewardsHistoryFragment : ThemedFragment() {
    companion object {
        private val TAG = RewardsHistoryFragment::class.java.name
        fun getTag() = TAG
        fun newInstance() = RewardsHistoryFragment()
    }

    /**
     * Created lazily with the injected factory, so injection must finish before the first access
     * in onResume or onViewCreated.
     */
    private val viewModel: TransactionsViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: RewardsHistoryAdapter
    @Inject lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    @Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject lateinit var globalErrorHandler: GlobalErrorHandler

    private var binding: RewardsListBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * Fails fast with IllegalArgumentException when called while binding is null, instead of
     * letting a null view reference pass silently.
     */
    private val requireBinding: RewardsListBinding
        get() = binding ?: throw IllegalArgumentException("Cannot access binding outside of onCreateView & onDestroyView as it will be null")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate lets the error handler use the child fragment manager before any
        // view state is rendered.
        globalErrorHandlerFactory.attach(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RewardsListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * clear() keeps the CompositeDisposable usable, so new subscriptions can be added when the
     * fragment instance gets a new view.
     */
    override fun onDestroyView() {
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Refreshes each time the screen resumes, on top of the initial loads requested in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.loadingMessageTextView.setText(R.string.empty_state_message)

        // Both subscriptions are held until onDestroyView, so clicks and swipes reach the view
        // model only while this view exists.
        disposables.addAll(
            requireBinding.retryButton.debouncedClicks().subscribe { viewModel.refresh() },
            requireBinding.refreshLayout.refreshes().subscribe { viewModel.refreshOnPullToRefresh() }
        )

        val drawable = ContextCompat.getDrawable(requireContext(), RewardsR.drawable.divider)
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // requireNotNull throws if the divider drawable cannot be resolved, rather than
                // adding a divider with no drawable.
                setDrawable(
                    requireNotNull(drawable)
                )
            }
        requireBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        requireBinding.recyclerView.adapter = adapter
        // Loads are requested before collection starts, and results are rendered once the view
        // reaches STARTED.
        viewModel.loadTransactions()
        viewModel.loadBalanceUpdates()
        observeViewState()
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the view lifecycle drops below STARTED and restarts
            // from the current state when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is LoadingStatus -> renderLoading(it)
                        is TransactionList -> submitItems(it)
                        is ScreenStateWrapper -> renderEffect(it)
                        is PullToRefreshEnabled -> setRefreshEnabled(it.isPullToRefreshEnabled)
                        // Idle needs no rendering.
                        Idle -> Unit
                        is TransactionListVisible -> setListVisible(it.isTransactionListVisible)
                    }
                }
            }
        }
    }

    private fun renderEffect(effect: ScreenStateWrapper) {
        when (val state = effect.state) {
            is GlobalError -> showError(state.throwable)
            is UIError -> setErrorVisible(state.isVisible)
            Dismissed -> showErrorDialog()
        }
    }

    private fun showError(e: Throwable) {
        // CostaException is converted by the injected handler and shown through the display
        // helper. Any other throwable goes to a dialog from the factory, and if the factory
        // returns null nothing is shown.
        if (e is CostaException) {
            globalErrorDisplayHelper.displayError(requireContext(), globalErrorHandler.toGlobalError(e))
        } else {
            // This local shadows the injected globalErrorHandler field within the else branch.
            val globalErrorHandler = globalErrorHandlerFactory.createErrorDialog(
                fragmentManager = childFragmentManager
            )
            globalErrorHandler?.showError(e)
        }
    }

    /**
     * For example, isLoading true with isRefreshing false shows and plays the animation and
     * message but hides the swipe spinner. isLoading false cancels the animation and hides both
     * views.
     */
    private fun renderLoading(status: LoadingStatus) {
        requireBinding.refreshLayout.isRefreshing = status.isRefreshing
        requireBinding.emptyState.lottieAnimation.visibility =
            if (status.isLoading) View.VISIBLE else View.GONE
        requireBinding.loadingMessageTextView.visibility =
            if (status.isLoading) View.VISIBLE else View.GONE

        if (status.isLoading) {
            requireBinding.emptyState.lottieAnimation.playAnimation()
        } else {
            requireBinding.emptyState.lottieAnimation.cancelAnimation()
        }
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        requireBinding.refreshLayout.isEnabled = enabled
    }

    private fun submitItems(state: TransactionList) {
        adapter.submitList(state.rewardsHistoryItems)
    }

    private fun setListVisible(visible: Boolean) {
        requireBinding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setErrorVisible(visible: Boolean) {
        // The error flag drives headerLayout, not a dedicated error view.
        requireBinding.headerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showErrorDialog() {
        // The dialog offers only a positive button, which just dismisses it.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialogTitle)
            .setMessage(R.string.dialogMessage)
            .setPositiveButton(R.string.positiveButtonLabel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
