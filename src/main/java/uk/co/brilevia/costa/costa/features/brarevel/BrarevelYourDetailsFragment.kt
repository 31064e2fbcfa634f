/*
 * Inflates brarevel_your_details, passes each field's edits to the view model, and renders what it
 * sends back: the greeting, the stored values, the button state and errors. The loadingState event
 * is the signal to move on and is passed to the host's onContinue. The continue click itself only
 * hides the error and calls the view model with the intent's SHOULD_RECREATE_CART flag, which is
 * false when absent.
 */
package uk.co.brilevia.costa.costa.features.brarevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.events.EventObserver
import brarevel.BrarevelYourDetailsViewModel
import javax.inject.Inject
import theme.base.ThemedFragment
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * The car's details for a click-and-serve (brarevel) order: the registration and colour, stored and
 * set on the cart by [BrarevelYourDetailsViewModel]; continue is enabled once both are filled in.
 * The host ([BrarevelYourDetailsListener]) says whether a back button shows and moves on after.
 */
class BrarevelYourDetailsFragment : ThemedFragment() {

    interface BrarevelYourDetailsListener {
        fun onContinue()
        fun shouldShowBackButton(): Boolean
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BrarevelYourDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Cast on every use, so a host activity that does not implement the interface fails with
     * ClassCastException at the first call.
     */
    private val listener get() = requireActivity() as BrarevelYourDetailsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.brarevel_your_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val greeting = view.findViewById<TextView>(R.id.brarevel_greeting)
        val registration = view.findViewById<EditText>(R.id.brarevel_registration)
        val colour = view.findViewById<EditText>(R.id.brarevel_colour)
        val error = view.findViewById<TextView>(R.id.brarevel_error)
        val continueButton = view.findViewById<ProgressButton>(R.id.brarevel_continue)
        val back = view.findViewById<Button>(R.id.brarevel_back)

        // Decided once per view. A later change in the host's answer is not seen until the view is
        // rebuilt.
        back.visibility = if (listener.shouldShowBackButton()) View.VISIBLE else View.GONE
        back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        viewModel.firstName.observe(viewLifecycleOwner) { greeting.text = getString(R.string.brarevel_your_details_title, it) }
        // Fills a field only while it is empty, so a stored value never overwrites typing.
        // LiveData delivers once the view is started, which is after the text listeners below are
        // attached. So a filled value is also reported back through onRegChanged or
        // onColourChanged.
        viewModel.register.observe(viewLifecycleOwner) { if (registration.text.isEmpty()) registration.setText(it) }
        viewModel.colour.observe(viewLifecycleOwner) { if (colour.text.isEmpty()) colour.setText(it) }
        viewModel.buttonState.observe(viewLifecycleOwner) { continueButton.setState(it) }
        // Each emission shows the error again; only the next continue click hides it.
        viewModel.errorCount.observe(viewLifecycleOwner) { error.setText(it); error.visibility = View.VISIBLE }
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { listener.onContinue() })

        registration.doAfterTextChanged { viewModel.onRegChanged(it.toString()) }
        colour.doAfterTextChanged { viewModel.onColourChanged(it.toString()) }
        continueButton.setOnClickListener {
            error.visibility = View.GONE
            viewModel.onContinueButtonClick(requireActivity().intent.getBooleanExtra(SHOULD_RECREATE_CART, false))
        }
    }

    companion object {
        /** The order flow's argument (BrarevelActivityArgs, in its activity's intent): the cart is started afresh rather than reused. */
        const val SHOULD_RECREATE_CART = "shouldRecreateCart"
    }
}
