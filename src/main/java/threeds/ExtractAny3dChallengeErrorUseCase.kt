/*
 * Maps a redirect URL's status query parameter to an optional error.
 */
package threeds

import android.net.Uri
import error.ErrorSource
import javax.inject.Inject

/**
 * The outcome a 3-D Secure challenge sends back to the app's payment callback (its `status`
 * parameter): none when the card passed, else the payment gateway's (DataCash) refusal.
 */
class ExtractAny3dChallengeErrorUseCase @Inject constructor() {

    /**
     * Only an exact, case-sensitive "success" gives null; a missing parameter or "SUCCESS" gives
     * DATA_CASH.
     */
    fun execute(redirectUrl: String): ErrorSource? =
        if (Uri.parse(redirectUrl).getQueryParameter("status") == "success") null else ErrorSource.DATA_CASH
}
