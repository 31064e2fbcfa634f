/*
 * Carries a card number, a QR code string, a Status and a timestamp between Android components by
 * flattening them into a Parcel and rebuilding them through the nested creator.
 */
package app.express3

import android.os.Parcel
import android.os.Parcelable
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Status

data class BelnoVioCode(
    val cardNumber: String,
    val qrCode: String,
    val status: Status,
    val timestamp: Long
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BelnoVioCode> = QrCodeCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, and
     * the status travels as its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeString(qrCode)
        dest.writeString(status.name)
        dest.writeLong(timestamp)
    }

    class QrCodeCreator : Parcelable.Creator<BelnoVioCode> {
        /**
         * Reading throws if any string comes back null or the status name matches no Status
         * constant, because both !! and valueOf reject those.
         */
        override fun createFromParcel(source: Parcel) = BelnoVioCode(
            cardNumber = source.readString()!!,
            qrCode = source.readString()!!,
            status = Status.valueOf(source.readString()!!),
            timestamp = source.readLong()
        )

        override fun newArray(size: Int): Array<BelnoVioCode?> {
            return arrayOfNulls(size)
        }
    }
}
