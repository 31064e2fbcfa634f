/*
 * Shows a single date-of-birth text input and passes each edit to a view model, which decides the
 * formatting. Edits go from the TextWatcher callbacks into DobViewModel. The model's live text,
 * selection, allowed digits and error message then update the input. While text is written back,
 * suppressTextUpdates is set so the watcher ignores that change. The host context is cast to
 * DobInputListener and DobFocusListener, so it must implement both.
 */
package uk.co.brilevia.costa.costa.features.dob.dobinput

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import theme.base.ThemedFragment as BaseFragment
import app.resources4.ColorResources
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate
import javax.inject.Inject
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.SingleInputBinding

class DobInputFragment : BaseFragment(), TextWatcher, DobChangeListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DobViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: SingleInputBinding? = null

    // Set while the view model's text is written back, so the watcher ignores that change.
    private var suppressTextUpdates: Boolean = false

    private val requireBinding: SingleInputBinding
        get() = requireNotNull(binding)

    interface DobInputListener {
        fun getDobRange() : Pair<Boolean, Int?>
        fun onDobSelected(dob: DobEvent)
    }

    interface DobFocusListener {
        fun onFocusChange(hasFocus: Boolean, empty: Boolean)
    }

    override fun onDobChanged(dob: LocalDate) {
        viewModel.onDobChanged(dob)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleInputBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With state saving off, the framework does not restore the text, so the shown text comes
        // only from the view model.
        requireBinding.input.inputEditText.isSaveEnabled = false

        val data = (requireContext() as DobInputListener).getDobRange()

        // Secondary text is set only when the range's second value is non-null; the first value is
        // passed with it.
        data.second?.let {
            requireBinding.input.setDobSecondaryText((requireContext() as DobInputListener).getDobRange().first, it)
        }

        requireBinding.input.inputEditText.hint = getString(ResourceIdsSecondary.h4)

        requireBinding.input.setValid(true)

        val typeface: Typeface? = context?.let { ResourcesCompat.getFont(it, ColorResources.d) }

        requireBinding.input.bottomError.typeface = typeface

        viewModel.digits.observe(viewLifecycleOwner) { digits ->
            requireBinding.input.setKeyListener(DigitsKeyListener.getInstance(digits))
        }
        viewModel.text.observe(viewLifecycleOwner) { text ->
            suppressTextUpdates = true
            // setText fires the watcher callbacks synchronously, so the flag must be true here or
            // the model would receive its own output as user edits.
            requireBinding.input.setText(text)
            suppressTextUpdates = false
        }
        viewModel.selection.observe(viewLifecycleOwner) { selection ->
            requireBinding.input.setSelection(selection)
        }
        viewModel.dobEvents.observe(viewLifecycleOwner) { dobEvent ->
            (requireContext() as DobInputListener).onDobSelected(dobEvent)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            val isNotValid = errorMessage != null
            requireBinding.input.setValid(!isNotValid)
            requireBinding.input.setErrorMessage(errorMessage)
        }
        // Registered after the observers.
        requireBinding.input.addTextWatcher(this)
        requireBinding.input.inputEditText.setOnFocusChangeListener { view, b ->
            val value = requireBinding.input.inputEditText.text
            // Null only when the text itself is null, and then no focus callback is sent.
            val empty = value?.isEmpty()
            if (empty != null) {
                (requireContext() as DobFocusListener).onFocusChange(b, empty)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (suppressTextUpdates)
            return
        // Here count characters from start are about to be replaced, so delta is the removed text:
        // deleting index 3 of "12/05" gives start 3, count 1, delta "0".
        val delta = s.subSequence(start, start + count)
        viewModel.onBeforeTextChanged(delta, start)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (suppressTextUpdates)
            return
        // Here count characters from start are new, so delta is the inserted text: typing "7" at
        // index 2 gives delta "7" and start 2.
        val delta = s.subSequence(start, start + count)
        viewModel.onTextChanged(delta, start)
    }
}
