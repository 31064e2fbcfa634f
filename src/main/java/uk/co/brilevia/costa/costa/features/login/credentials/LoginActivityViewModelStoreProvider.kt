/*
 * Hands out the activity's own ViewModelStore on each call, so ViewModels obtained through it are
 * scoped to that activity.
 */
package uk.co.brilevia.costa.costa.features.login.credentials

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LoginActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
