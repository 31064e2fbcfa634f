/*
 * A static setter stores a ViewModelProvider.Factory in a NotificationPromptActivity's public
 * viewModelFactory field, overwriting any earlier value.
 */
package notification.di;

import androidx.lifecycle.ViewModelProvider;

import uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPromptActivity;

public final class NotificationPromptActivityInjector {
	public static void injectViewModelFactory(NotificationPromptActivity activity, ViewModelProvider.Factory viewModelFactory) {
		activity.viewModelFactory = viewModelFactory;
	}
}
