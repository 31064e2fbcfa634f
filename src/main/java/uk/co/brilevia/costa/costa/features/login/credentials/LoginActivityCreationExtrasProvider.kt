/*
 * Supplies ViewModel creation extras: the given producer's result when there is a producer and it
 * returns non-null, otherwise the activity's default extras.
 */
package uk.co.brilevia.costa.costa.features.login.credentials

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LoginActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
