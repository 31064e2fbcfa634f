/*
 * A static setter writes a ViewModelProvider.Factory into a ContactlessPlaceCupConfirmFragment's
 * public viewModelFactory field, replacing any earlier value.
 */
package contactless.di;

import androidx.lifecycle.ViewModelProvider;

import uk.co.brilevia.costa.costa.features.contactlessexpress.placecupconfirm.ContactlessPlaceCupConfirmFragment;

public final class ContactlessPlaceCupConfirmFragmentInjector {
	public static void injectViewModelFactory(ContactlessPlaceCupConfirmFragment fragment, ViewModelProvider.Factory viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}
}
