/*
 * Static entry point that hands creation of a Google Pay PaymentsClient for an activity to the
 * given GPayPaymentUtil.
 */
package app.gpay

import android.app.Activity
import payment.GPayPaymentUtil
import com.google.android.gms.wallet.PaymentsClient

abstract class GPayHelper {
    companion object {
        fun createPaymentClient(activity: Activity, gPayPaymentUtil: GPayPaymentUtil): PaymentsClient {
            return gPayPaymentUtil.createPaymentClient(activity)
        }
    }
}
