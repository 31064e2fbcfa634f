/*
 * Registers a customer ID with BrazeIdentityManager only while the IsSelectedCheck flag is on, and
 * logs instead of registering when the ID is empty.
 */
package app.braze2

import app.braze.BrazeIdentityManager
import logging.Logger
import app.usecase.IsSelectedCheck

class BrazeUserRegistrar(
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
    private val brazeIdentityManager: BrazeIdentityManager,
) {
    suspend fun registerUser(customerId: String) {
        if (isDigitalTransformationEnabledUseCase.execute()) {
            // Only the empty string is rejected, so a blank ID such as a single space still goes
            // on to registration.
            if (customerId.isEmpty()) {
                Logger.instance.info("Error registering Braze user, customer ID empty")
            } else {
                brazeIdentityManager.registerUser(customerId)
            }
        }
    }
}
