/*
 * Lets the user pick a time slot from a spinner filled by a fragment-scoped TimeSlotListViewModel
 * and confirm it with a button. Each spinner selection is passed by position to selectTimeSlot,
 * and the button calls confirmSelection. Each confirm event the list view model emits then calls
 * reset on the activity-scoped TimeSlotIndexViewModel, which this fragment shares with other
 * fragments in the same activity, including the fulfilment bottom sheet.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import theme.base.ThemedFragment
import app.ui.binding3.ButtonSpinnerBinding
import viewmodel.ViewModelFactory
import app.events.EventObserver
import javax.inject.Inject
import app.di.fulfilment.TimeSlotIndexViewModel
import app.di.fulfilment.TimeSlotListViewModel

class BasketTimeSelectionFragment : ThemedFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Fragment-scoped, so the slot list and its selection live only as long as this fragment,
     * unlike timeViewModel, which is shared across the activity.
     */
    val basketViewModel: TimeSlotListViewModel by viewModels { viewModelFactory }
    private val timeViewModel: TimeSlotIndexViewModel by activityViewModels { viewModelFactory }

    private var binding: ButtonSpinnerBinding? = null
    val _binding: ButtonSpinnerBinding get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonSpinnerBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached while binding is still set, because _binding throws once
        // binding is null.
        _binding.spinner.onItemSelectedListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new label list builds a fresh adapter, so the spinner's contents are replaced
        // wholesale and later positions index into the latest list.
        basketViewModel.timeSlotLabels.observe(viewLifecycleOwner) { data ->
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, data)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            _binding.spinner.adapter = adapter
        }
        basketViewModel.confirmEvents.observe(viewLifecycleOwner, EventObserver {
            timeViewModel.reset()
        })
        // A spinner can report its initial selection after an adapter is set, so selectTimeSlot
        // may receive position 0 without any user input.
        _binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                basketViewModel.selectTimeSlot(position)
                _binding.spinner.setSelection(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        _binding.actionButton.setOnClickListener(::onButtonClicked)
    }

    /**
     * Confirming only goes through the list view model; the shared view model is reset later, when
     * the confirm event observed above arrives.
     */
    private fun onButtonClicked(view: View) {
        basketViewModel.confirmSelection()
    }

}
