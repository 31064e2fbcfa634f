/*
 * Shows the error-basket screen as a data-bound button layout and leaves it when the button's view
 * model emits an event. Clicks travel from the binding to the fragment-scoped ClickEventViewModel,
 * whose events LiveData is observed here and triggers navigation. onCreate must run before
 * onViewCreated, because the lateinit viewModel is handed to the binding there.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.errorbasket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import theme.base.ThemedFragment
import app.ui.binding3.BaseButtonBinding
import app.resources6.ResourceIdsPrimary
import app.resources6.ViewIds
import app.ui.events.ClickEventViewModel
import app.events.content

class ErrorBasketFragment : ThemedFragment()
{
  private lateinit var viewModel : ClickEventViewModel

  private lateinit var binding : BaseButtonBinding

  override fun onCreate( savedInstanceState : Bundle? )
  {
    super.onCreate( savedInstanceState )

    // Scoping the view model to the fragment lets the same instance, and its events, survive
    // configuration changes.
    this.viewModel = ViewModelProvider( this ).get( ClickEventViewModel::class.java )

    // Navigates away once an unhandled event arrives
    this.viewModel.events.observe( this, Observer {
      // Events whose content is null are ignored, so no navigation happens for them.
      it.content?.let {
        NavHostFragment.findNavController( this ).navigate( ViewIds.errorBasketExit )
      }
    } )
  }

  override fun onCreateView( inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle? ) : View?
  {
    this.binding = DataBindingUtil.inflate( inflater, ResourceIdsPrimary.errorBasketFragment, container, false )
    return this.binding.root
  }

  override fun onViewCreated( view : View, savedInstanceState : Bundle? )
  {
    super.onViewCreated( view, savedInstanceState )
    // binding is set in onCreateView, which the framework calls before onViewCreated.
    this.binding.setListener( this.viewModel )
  }
}
