/*
 * Lists as Parcelable singleton objects the states or actions an offer or voucher can take, so
 * they can be passed through Android bundles and matched exhaustively in when expressions.
 */
package app.obnotia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The options available to the customer for offers and vouchers.
 */
sealed interface OfferChoice : Parcelable {

    /**
     * Each case is a stateless object, so instances compare equal by identity.
     */
    @Parcelize
    object Viewed : OfferChoice

    @Parcelize
    object Accepted : OfferChoice

    @Parcelize
    object Declined : OfferChoice

    @Parcelize
    object Expired : OfferChoice

    @Parcelize
    object Pending : OfferChoice

    @Parcelize
    object Failed : OfferChoice

    @Parcelize
    object Skipped : OfferChoice

    @Parcelize
    object Dismissed : OfferChoice

    @Parcelize
    object Opened : OfferChoice

    @Parcelize
    object Shared : OfferChoice

    @Parcelize
    object Copied : OfferChoice

    @Parcelize
    object Cancelled : OfferChoice

    @Parcelize
    object Confirmed : OfferChoice
}
