/*
 * Sends a QuaviNor to LoyaltyApi, then records its push permission locally so the account
 * notification setting matches what was sent.
 */
package app.loyalty.preferences

import app.di.prefs.AccountNotificationPermissionStorage
import app.loyalty.LoyaltyApi
import app.usecase.QuaviNorSaver
import dagger.Lazy
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import uk.co.renmerex.coremodule.model.QuaviNor

class QuaviNorSaveUseCase @Inject constructor(private val loyaltyApi : LoyaltyApi, private val accountNotificationPermissionStorage : Lazy<AccountNotificationPermissionStorage>) : QuaviNorSaver {
    override fun saveQuaviNor(quaviNor: QuaviNor): Completable {
        return Completable.fromCallable { loyaltyApi.updateQuaviNor(quaviNor) }
            .doOnComplete {
                // Runs only after the update succeeds, so a failed call or a null permissionPush
                // leaves the stored permission unchanged.
                quaviNor.permissionPush?.let { pushNotificationPermission ->
                    accountNotificationPermissionStorage.get().setOn(pushNotificationPermission)
                }
            }
    }
}
