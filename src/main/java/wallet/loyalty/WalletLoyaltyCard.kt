package wallet.loyalty

import android.app.Activity
import android.content.Context
import app.resources6.ResourceIdsSecondary
import permissions.PermissionRequester
import y9.c_2
import y9.f_2
import y9.j_2
import y9.t_2
import y9.u_2

class WalletLoyaltyCard private constructor(
    private val accountId: String,
    private val cardNumber: String
) : PermissionRequester {

    companion object {
        /**
         * Every card uses the same fixed issuer id, and cardNumber feeds both the object id and
         * the barcode value.
         */
        fun create(cardNumber: String): WalletLoyaltyCard {
            return WalletLoyaltyCard(accountId = "YOUR_WALLET_ISSUER_ID", cardNumber = cardNumber)
        }
    }

    // Reports true only for status 0, false for any other or missing status.
    private class BooleanCallback(private val callback: (Boolean) -> Unit) : (Int?) -> Unit {

        override fun invoke(status: Int?) {
            if (status == 0) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * The callback gets true only when the status lookup succeeds with status 0; any other status,
     * null or failure reports false.
     */
    override fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        val onStatus = BooleanCallback(callback)
        t9.a_2.a(context).g(2)
            .addOnSuccessListener { status -> onStatus(status) }
            .addOnFailureListener { callback(false) }
    }

    override fun openPermissionSettings(activity: Activity) {

        // Class and object ids both start with accountId, so the object id is
        // "<accountId>.LoyaltyObject.<cardNumber>".
        val loyaltyObject = j_2
            .n()
            .e("$accountId.LoyaltyClass")
            .f("$accountId.LoyaltyObject.$cardNumber")
            .i(1)
            .b(cardNumber)
            .g(activity.getString(ResourceIdsSecondary.walletIssuerName))
            .h(activity.getString(ResourceIdsSecondary.walletProgramName))
            .c("qrCode")
            .d(cardNumber)
            .a()

        val objectRequest = f_2
            .n()
            .b(loyaltyObject)
            .a()

        val walletOptions = t_2.a_2.a_3()
            .c(1)
            .b(1)
            .a()

        val client: u_2 = t_2.b(activity, walletOptions)

        // Request code 2000 identifies this save result when it comes back to the activity.
        c_2.c(client.B(objectRequest), activity, 2000)
    }
}
