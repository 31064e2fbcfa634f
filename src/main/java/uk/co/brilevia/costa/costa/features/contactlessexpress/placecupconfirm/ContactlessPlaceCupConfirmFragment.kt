/*
 * Shows a light-themed confirmation screen for a contactless order and hands every user action and
 * screen change to the ViewModel. The order comes in as a navigation argument and is passed to the
 * ViewModel each time the view is created. The ViewModel's LiveData values fill the screen's text
 * fields. Its navigation values then move the user on, either to a given destination id or to an
 * action built from the order.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.placecupconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import contactless.ContactlessPlaceCupConfirmFragmentArgs
import contactless.ContactlessPlaceCupConfirmViewModel
import app.ui.binding3.ScrollLottieBinding
import app.events.EventObserver
import resources.R
import theme.base.ThemedFragment
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

class ContactlessPlaceCupConfirmFragment : ThemedFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getThemeMode(): ThemedFragment.FragmentThemeMode =
        ThemedFragment.FragmentThemeMode.LIGHT
    private var _binding: ScrollLottieBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding: ScrollLottieBinding
        get() = requireNotNull(_binding) { "Cannot access binding outside of onCreateView & onDestroyView as it will be null" }
    /**
     * Scoped to this fragment and built by the injected factory, so injection must happen before
     * the first access in onViewCreated.
     */
    private val viewModel by viewModels<ContactlessPlaceCupConfirmViewModel> { viewModelFactory }
    private val args by navArgs<ContactlessPlaceCupConfirmFragmentArgs>()
    private fun observeTexts() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears
            // the binding they write to.
            footerText.observe(viewLifecycleOwner) {
                binding.text5.text = getString(R.string.you_ve_saved, it)
            }
            titleText.observe(viewLifecycleOwner) {
                binding.text1.text = it
            }
            subtitleText.observe(viewLifecycleOwner) {
                binding.text2.text = it
            }
            descriptionText.observe(viewLifecycleOwner) {
                binding.text3.text = getString(R.string.amount_format, it)
            }
        }
    }

    private fun observeNavigation() {
        // popUpTo with inclusive true clears fragment_edit_order and everything above it from the
        // back stack, so Back cannot return to this screen.
        viewModel.navigateToFragmentId.observe(viewLifecycleOwner) { fragmentId ->
            findNavController().navigate(
                fragmentId,
                null,
                NavOptions.Builder().setPopUpTo(R.id.fragment_edit_order, true).build()
            )
        }
        viewModel.navigateToProductAvailableFragmentAction.observe(viewLifecycleOwner, EventObserver { it: ContactlessOrder ->
            findNavController().navigate(
                PlaceCupConfirmActions.create(it)
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollLottieBinding.inflate(inflater, container, false)
        binding.footerBinding.title.setText(R.string.register_or_sign_in_to_enable_one_touch_payment_at_our_cafe_s)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, including after recreation, so the ViewModel always holds
        // the order from the arguments.
        viewModel.setOrder(args.contactlessOrder)
        binding.bottomButton.setOnClickListener { viewModel.onAddCupClick() }
        binding.buttonBack.setOnClickListener { viewModel.onCancelClick() }
        observeTexts()
        observeNavigation()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
