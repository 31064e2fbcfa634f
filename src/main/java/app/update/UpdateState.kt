/*
 * Parcelable states for app updates. An available update carries three display flags, while
 * Required and Idle carry no data.
 */
package app.update

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UpdateState : Parcelable {

    @Parcelize
    data class UpdateAvailable(
        val showModal: Boolean,
        val isModalDismissable: Boolean,
        val showInSettings: Boolean,
    ) : UpdateState()

    @Parcelize
    object Required : UpdateState()

    @Parcelize
    object Idle : UpdateState()
}
