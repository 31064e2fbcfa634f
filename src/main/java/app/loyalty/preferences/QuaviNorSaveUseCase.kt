package app.loyalty.preferences

import app.di.prefs.AccountNotificationPermissionStorage
import app.loyalty.api.LoyaltyApi
import app.usecase.QuaviNorSaver
import cl.a_2
import tl.b_2
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Saves contact preferences remotely, then mirrors the push permission locally.
 */
class QuaviNorSaveUseCase(private val loyaltyApi : LoyaltyApi, private val accountNotificationPermissionStorage : a_2<AccountNotificationPermissionStorage>) : QuaviNorSaver {
    override fun saveQuaviNor(quaviNor: QuaviNor): b_2 {
        return b_2.s { loyaltyApi.updateQuaviNor(quaviNor) }
            .m {
                // Runs only after the update call completes, so a failed save never changes the
                // local permission; null permission is skipped.
                quaviNor.permissionPush?.let { pushNotificationPermission ->
                    accountNotificationPermissionStorage.get().setPushNotificationPermission(pushNotificationPermission)
                }
            }
    }
}
