/*
 * Models where retry leads as Parcelable values: either a single shared dismiss value or a return
 * to ordering that carries the order. Each subclass has its own CREATOR, and its writeToParcel and
 * createFromParcel must stay symmetric.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/**
 * Defines the destination to return to when the user presses retry.
 */
@Keep
sealed class RetryDestination : Parcelable {

    /**
     * Tells the view to dismiss itself.
     */
    class DismissDestination private constructor() : RetryDestination() {
        companion object CREATOR : Parcelable.Creator<DismissDestination> {
            /**
             * Only this instance exists because the constructor is private, so every unparcelled
             * dismiss is the same object.
             */
            val instance = DismissDestination()
            override fun createFromParcel(parcel: Parcel): DismissDestination {
                // Consumes the placeholder int written by writeToParcel so later reads from the
                // same parcel stay aligned.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<DismissDestination?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Tells the view to navigate back to the place order screen.
     */
    data class GoToPlaceOrder(val contactlessOrder: ContactlessOrder) : RetryDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The order's own data is the whole payload and no marker is added, so reading must go
            // through this class's CREATOR.
            contactlessOrder.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<GoToPlaceOrder> {
            override fun createFromParcel(parcel: Parcel): GoToPlaceOrder {
                return GoToPlaceOrder(ContactlessOrder.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GoToPlaceOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
