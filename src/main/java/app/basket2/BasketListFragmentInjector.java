/*
 * Static setters write a BasketAdapter and a ViewModelProvider.Factory into a BasketListFragment's
 * fields, which must be public because the fragment is in another package; each call overwrites
 * the field.
 */
package app.basket2;

import androidx.lifecycle.ViewModelProvider;

import basket2.BasketAdapter;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.list.BasketListFragment;

public final class BasketListFragmentInjector {
	public static void injectPresenter(BasketListFragment fragment, BasketAdapter adapter) {
		fragment.adapter = adapter;
	}

	public static void injectViewModelFactory(BasketListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}
}
