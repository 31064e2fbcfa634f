package contactless.di;

import androidx.lifecycle.u0_2;

import uk.co.brilevia.costa.costa.features.contactlessexpress.placecupconfirm.ContactlessPlaceCupConfirmFragment;

/**
 * Assigns the field directly, so it must stay visible to this class.
 */
public final class ContactlessPlaceCupConfirmFragmentInjector {
	public static void injectViewModelFactory(ContactlessPlaceCupConfirmFragment fragment, u0_2.b_2 viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}
}
