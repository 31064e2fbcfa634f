/*
 * Shows a bottom sheet whose title follows the time-slot index from an activity-scoped view model.
 * The sheet closes when its close button is pressed or when that view model emits a refresh event.
 * Because the view model comes from activityViewModels, the same instance is shared with other
 * fragments in the host activity, such as the time-selection fragment that calls its reset method.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.binding3.FragmentHostBinding
import viewmodel.ViewModelFactory
import app.events.EventObserver
import javax.inject.Inject
import app.ui.sheet.BaseBottomSheet
import app.di.fulfilment.TimeSlotIndexViewModel

class BasketFulfilmentFragment2 : BaseBottomSheet() {
    companion object {
        val TAG: String = BasketFulfilmentFragment2::class.java.simpleName
        val tag: String get() = TAG
        fun newInstance() = BasketFulfilmentFragment2()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the host activity rather than this sheet, so events posted by other fragments in
     * the same activity reach these observers; viewModelFactory must be injected before the first
     * access in onViewCreated.
     */
    private val timeViewModel: TimeSlotIndexViewModel by activityViewModels { viewModelFactory }

    private lateinit var navigator: NavController
    private var binding: FragmentHostBinding? = null
    /**
     * Throws if read before onCreateView assigns binding or after onDestroy clears it, so every
     * view access below must stay inside that window.
     */
    private val _binding: FragmentHostBinding get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        navigator = findNavController()
        binding = FragmentHostBinding.inflate(inflater, container, false)
        return _binding.root

    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.closeButton.setOnClickListener(::onButtonClicked)
        // Observing with viewLifecycleOwner stops delivery when the view is torn down, while the
        // activity-scoped view model and its events outlive it.
        timeViewModel.timeSlotIndex.observe(viewLifecycleOwner, EventObserver {
            _binding.titleText.setText(it)
        })
        timeViewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            navigateNext()
        })
    }

    /**
     * The close button and the refresh event both end here, so any change to how the sheet is left
     * belongs in this one method.
     */
    private fun navigateNext() {
        closeSheet()

    }

    private fun onButtonClicked(view: View) {
        navigateNext()
    }

}
