package app.gpay

import android.app.Activity
import payment.GPayPaymentUtil
import y9.q

abstract class GPayHelper {
    companion object {
        /**
         * Delegates to the given utility; the returned client comes from it unchanged.
         */
        fun createPaymentClient(activity: Activity, gPayPaymentUtil: GPayPaymentUtil): q {
            return gPayPaymentUtil.createPaymentClient(activity)
        }
    }
}
