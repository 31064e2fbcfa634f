/*
 * Inflates emptyBasketFragment through data binding, hands the layout a ResultViewModel, and
 * finishes the host activity when that view model's result event arrives.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.emptybasket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.events.EventObserver
import app.resources6.ResourceIdsPrimary
import app.ui.binding3.ButtonBaseBinding
import app.viewmodel.ResultViewModel
import theme.base.ThemedFragment

/**
 * The empty basket (basket_navigation's emptyBasketFragment, where the basket's view model sends a
 * basket without lines): its message and a button back to the menu, which closes the basket.
 */
class EmptyBasketFragment : ThemedFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.emptyBasketFragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment with the default factory, so it survives view recreation. Each
        // result event finishes the whole activity, not just this fragment.
        val viewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        binding.setViewModel(viewModel)
        viewModel.result.observe(viewLifecycleOwner, EventObserver { requireActivity().finish() })
    }
}
