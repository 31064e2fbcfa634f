package app.loyalty.preferences

import app.di.prefs.AccountNotificationPermissionStorage
import app.loyalty.api.LoyaltyApi
import app.usecase.QuaviNorQuery
import cl.a_2
import tl.p_2
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Fetching contact preferences also caches the server's push permission locally.
 */
class QuaviNorFetchUseCase(private val loyaltyApi : LoyaltyApi, private val accountNotificationPermissionStorage: a_2<AccountNotificationPermissionStorage>) : QuaviNorQuery {
    private fun fetchQuaviNor() : QuaviNor = loyaltyApi.getQuaviNor()

    override fun execute(): p_2<QuaviNor> {
        // The network call is deferred into the returned stream, so nothing is fetched until it is
        // subscribed.
        return p_2.X { fetchQuaviNor() }
            .z { quaviNor: QuaviNor ->
                quaviNor.permissionPush?.let { pushNotificationPermission ->
                    accountNotificationPermissionStorage.get().setPushNotificationPermission(pushNotificationPermission)
                }
            }
    }
}
