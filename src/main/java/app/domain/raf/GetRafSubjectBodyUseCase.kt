/*
 * Returns the referral invite texts from the currently selected store's configuration.
 */
package app.domain.raf

import app.store.StoreProvider
import javax.inject.Inject
import uk.co.renmerex.coremodule.raf.RafSubjectBody

/**
 * The invite texts (subject and bodies) that the remote configuration gives for sharing a referral
 * (its raf_subject_body_copy); each field is "" when the configuration gives none.
 */
class GetRafSubjectBodyUseCase @Inject constructor(private val storeProvider: StoreProvider) {
    /**
     * The current value is read on each call, so a change of store shows on the next call.
     */
    fun execute(): RafSubjectBody = storeProvider.selectedStore().rafSubjectBodyCopy.value
}
