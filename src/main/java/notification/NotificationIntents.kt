/*
 * Declares the intents that notifications open, with one builder per destination and each taking a
 * Context. Every builder returns an Intent array except buildScanIntent, which returns a single
 * Intent; buildExpressScanIntents also takes an ExpressScanMode.
 */
package notification

import android.content.Context
import android.content.Intent
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

interface NotificationIntents {
    fun buildMainIntents(context: Context): Array<Intent>
    fun buildSettingsIntents(context: Context): Array<Intent>
    fun buildOrdersIntents(context: Context): Array<Intent>
    fun buildAccountIntents(context: Context): Array<Intent>
    fun buildScanIntent(context: Context): Intent
    fun buildExpressScanIntents(
        context: Context,
        expressScanMode: ExpressScanMode
    ): Array<Intent>
    fun buildRewardsIntents(context: Context): Array<Intent>
    fun buildStoreIntents(context: Context): Array<Intent>
    fun buildHelpIntents(context: Context): Array<Intent>
    fun buildOfferIntents(context: Context): Array<Intent>
}
