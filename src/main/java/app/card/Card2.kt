/*
 * Parcels a card by hand: writeToParcel and CREATOR must keep the same order of seven fields, with
 * Booleans as 1 or 0 and the card type as its enum name. A card written and read back equals the
 * original.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import uk.co.brilevia.costa.costa.R

/**
 * A payment card of the signed-in account (or the Google Pay entry), as the card lists and the
 * basket show it.
 */
data class Card2(
    val isDefault: Boolean,
    val cardNumber: String,
    val uniqueTokenIdentifier: String,
    val expirationDate: String,
    val cardType: CardType,
    val isExpired: Boolean = false,
    val shouldStartSaveCardFlow: Boolean = false
) : Parcelable {

    /** nameRes: the network's name (the basket's payment labels, CardTypeNameMapper). */
    enum class CardType(val nameRes: Int) {
        VISA(R.string.payment_card_visa), MASTER_CARD(R.string.payment_card_mastercard),
        VISA_ELECTRON(R.string.payment_card_visa_electron), MAESTRO(R.string.payment_card_maestro),
        VISA_DEBIT(R.string.payment_card_visa_debit), MASTER_CARD_DEBIT(R.string.payment_card_mastercard_debit),
        GPAY(R.string.payment_card_gpay), UNKNOWN(R.string.payment_card_unknown)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as Int because it is read back as readInt() == 1; any other value would read as
        // false.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(cardNumber)
        dest.writeString(uniqueTokenIdentifier)
        dest.writeString(expirationDate)
        // The name, not the ordinal, so reordering CardType does not change what a parcel decodes
        // to.
        dest.writeString(cardType.name)
        dest.writeInt(if (isExpired) 1 else 0)
        dest.writeInt(if (shouldStartSaveCardFlow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card2> = object : Parcelable.Creator<Card2> {
            // Reads in write order; a null string becomes empty, a null type name becomes UNKNOWN,
            // and an unknown name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel): Card2 = Card2(
                source.readInt() == 1,
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                CardType.valueOf(source.readString() ?: CardType.UNKNOWN.name),
                source.readInt() == 1,
                source.readInt() == 1
            )

            override fun newArray(size: Int): Array<Card2?> = arrayOfNulls(size)
        }
    }
}
