/*
 * Shows the overview screen in Compose and reports its button press to the hosting activity. The
 * flow type read from the arguments picks the view model factory. The view model's state drives
 * the rendered UI. A click goes to the view model, and the fragment forwards each event it emits
 * to the host callback. onAttach must succeed first, since the event observer relies on that
 * callback.
 */
package uk.co.brilevia.costa.costa.features.overview

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.di.overview.OverviewViewModel
import app.di.overview.renderOverview
import androidx.window.layout.WindowMetricsCalculator
import app.events.EventObserver
import timber.log.Timber
import app.ui.AppMaterialTheme as CostaMaterialTheme

class OverviewFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactoryFactory: OverviewViewModelFactory.OverviewViewModelFactoryCreator

    /**
     * viewModels is lazy, so this producer runs only on first access, in onCreateView;
     * viewModelFactoryFactory must already be injected by then.
     */
    private val viewModel: OverviewViewModel by viewModels<OverviewViewModel>(
        factoryProducer = {
            val overviewFlowType = arguments?.getSerializable(OVERVIEW_FLOW_TYPE_KEY) as OverviewFlowType?
            overviewFlowType ?: Timber.d("No OverviewFlowType provided")
            // Falls back to ClickAndServe when no flow type was passed in the arguments
            viewModelFactoryFactory.create(overviewFlowType ?: OverviewFlowType.ClickAndServe)
        }
    )

    private lateinit var overviewButtonClickedCallback: OverviewButtonClickedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement the callback; the cast failure is logged and rethrown so a wrong
        // host fails at attach time.
        try {
            overviewButtonClickedCallback = requireContext() as OverviewButtonClickedCallback
        } catch (e: ClassCastException) {
            Timber.e(e, "Parent context must implement the interface.")
            throw e
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the only place the host is notified; observing on the view lifecycle ties it to
        // this view.
        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            overviewButtonClickedCallback.onOverviewButtonClicked()
        })

        // Window height in pixels over density gives dp, e.g. 2400 px at density 3.0 gives 800.
        val screenHeight = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.height() / resources.displayMetrics.density

        return ComposeView(requireContext()).apply {
            setContent {
                CostaMaterialTheme {
                    renderOverview(viewModel.state.collectAsState(), screenHeight) {
                        viewModel.onButtonClick()
                    }
                }
            }
        }
    }

    interface OverviewButtonClickedCallback {
        fun onOverviewButtonClicked()
    }

    private companion object {
        /**
         * Argument key the factory producer reads the OverviewFlowType from.
         */
        internal const val OVERVIEW_FLOW_TYPE_KEY = "overviewFlowType"
    }
}
