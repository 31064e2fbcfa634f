/*
 * Shows the basket's fulfilment row and keeps it in step with FulfilmentMethodViewModel through
 * LiveData observers. The observers are bound to viewLifecycleOwner, so they stop before
 * onDestroyView clears the binding that requireBinding reads. A button click asks the view model
 * to emit the selected method, and that event opens the selection sheet as a child dialog.
 * Preorder events open their own sheet in the same way. The subtitle view is shared by the
 * subtitle, the unavailable message and the delivery-time visibility flag.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.di.fulfilment.FulfilmentMethodViewModel
import app.events.EventObserver
import basket.fulfilment.selection.BasketFulfilmentSelectionFragment
import theme.base.ThemedFragment
import app.resources4.ColorIds
import text.addLinks
import app.ui.binding3.ButtonRowBinding

class BasketFulfilmentFragment : ThemedFragment() {

    /**
     * Nullable so the fragment holds no views between onDestroyView and the next onCreateView.
     */
    private var binding: ButtonRowBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<FulfilmentMethodViewModel> { viewModelFactory }

    /**
     * Throws when called outside the span from onCreateView to onDestroyView.
     */
    private fun requireBinding():ButtonRowBinding = binding?:throw IllegalArgumentException("Required value was null.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().button.setOnClickListener {
            viewModel.emitSelectedMethod()
        }

        viewModel.title.observe(viewLifecycleOwner) {
            requireBinding().titleText.text = it
        }

        viewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            requireBinding().fulfilmentSubtitle.text = subtitle
        }

        // Writes to the same view as subtitle, so whichever of the two emits last is what shows;
        // links are added across the whole message, from 0 to its length.
        viewModel.unavailableMessage.observe(viewLifecycleOwner) { message ->
            requireBinding().fulfilmentSubtitle.text = SpannableString(message).addLinks(
                requireContext(),
                0,
                message.length,
                ColorIds.link
            )
        }

        // Hiding the subtitle view also hides an unavailable message, because both use that view.
        viewModel.showDeliveryTime.observe(viewLifecycleOwner) { show ->
            requireBinding().fulfilmentSubtitle.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.selectedMethod.observe(viewLifecycleOwner, EventObserver {
            val fragment = BasketFulfilmentSelectionFragment
            // Any sheet already shown under this tag is removed first; the removal is queued ahead
            // of the show, so repeated events leave at most one sheet.
            childFragmentManager.findFragmentByTag(fragment.tag)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            fragment.newInstance().show(childFragmentManager, fragment.tag)
        })

        viewModel.preorderMethod.observe(viewLifecycleOwner, EventObserver {
            // Same replace-then-show steps as the selection sheet, but for the preorder sheet and
            // its tag.
            val fragment = PreorderSelectionFragment
            childFragmentManager.findFragmentByTag(fragment.tag)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            fragment.newInstance().show(childFragmentManager, fragment.tag)
        })

        viewModel.canProceed.observe(viewLifecycleOwner) {
            // The button stays enabled only while canProceed is true, which keeps clicks from
            // emitting a method otherwise.
            requireBinding().button.isEnabled = it
        }
    }
}
