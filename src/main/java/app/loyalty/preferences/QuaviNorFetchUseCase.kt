/*
 * Fetches a QuaviNor from LoyaltyApi on each subscription and copies its push permission, when
 * present, into account notification storage before emitting it.
 */
package app.loyalty.preferences

import app.di.prefs.AccountNotificationPermissionStorage
import app.loyalty.LoyaltyApi
import app.usecase.QuaviNorQuery
import dagger.Lazy
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.QuaviNor

class QuaviNorFetchUseCase @Inject constructor(private val loyaltyApi : LoyaltyApi, private val accountNotificationPermissionStorage: Lazy<AccountNotificationPermissionStorage>) : QuaviNorQuery {
    private fun fetchQuaviNor() : QuaviNor = loyaltyApi.getQuaviNor()

    override fun execute(): Observable<QuaviNor> {
        // fromCallable defers the blocking API call until subscription and turns a thrown
        // exception into onError, which skips the storage update.
        return Observable.fromCallable { fetchQuaviNor() }
            .doOnNext { quaviNor: QuaviNor ->
                quaviNor.permissionPush?.let { pushNotificationPermission ->
                    accountNotificationPermissionStorage.get().setOn(pushNotificationPermission)
                }
            }
    }
}
