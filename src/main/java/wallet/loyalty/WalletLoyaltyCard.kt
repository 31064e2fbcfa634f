/*
 * Checks Google Pay availability and adds a loyalty card to Google Wallet through the
 * PermissionRequester interface. requestPermission queries the Pay API asynchronously and reports
 * a Boolean through the callback. openPermissionSettings builds a LoyaltyWalletObject keyed by the
 * account ID and card number, wraps it in a creation request and hands the task to
 * AutoResolveHelper. Instances come only from create, which sets the account ID.
 */
package wallet.loyalty

import android.app.Activity
import android.content.Context
import app.resources6.ResourceIdsSecondary
import permissions.PermissionRequester
import com.google.android.gms.pay.Pay
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CreateWalletObjectsRequest
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletObjectsClient

class WalletLoyaltyCard private constructor(
    private val accountId: String,
    private val cardNumber: String
) : PermissionRequester {

    companion object {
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
     * The callback runs later from the Pay task's listeners, not before this method returns, and a
     * failed task reports false.
     */
    override fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        val onStatus = BooleanCallback(callback)
        Pay.getClient(context).getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status -> onStatus(status) }
            .addOnFailureListener { callback(false) }
    }

    override fun openPermissionSettings(activity: Activity) {

        // IDs take the form accountId.LoyaltyObject.cardNumber, so each card number gets its own
        // object under one shared class.
        val loyaltyObject = LoyaltyWalletObject
            .newBuilder()
            .setClassId("$accountId.LoyaltyClass")
            .setId("$accountId.LoyaltyObject.$cardNumber")
            .setState(1)
            .setAccountId(cardNumber)
            .setIssuerName(activity.getString(ResourceIdsSecondary.walletIssuerName))
            .setProgramName(activity.getString(ResourceIdsSecondary.walletProgramName))
            .setBarcodeType("qrCode")
            .setBarcodeValue(cardNumber)
            .build()

        val objectRequest = CreateWalletObjectsRequest
            .newBuilder()
            .setLoyaltyWalletObject(loyaltyObject)
            .build()

        val walletOptions = Wallet.WalletOptions.Builder()
            .setTheme(1)
            .setEnvironment(1)
            .build()

        val client: WalletObjectsClient = Wallet.getWalletObjectsClient(activity, walletOptions)

        // The outcome comes back through the activity's result handling under request code 2000,
        // and callers must match that code.
        AutoResolveHelper.resolveTask(client.createWalletObjects(objectRequest), activity, 2000)
    }
}
