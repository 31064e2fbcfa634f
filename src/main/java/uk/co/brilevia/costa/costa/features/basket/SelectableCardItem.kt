/*
 * Pairs a card with a selection flag and writes both to a Parcel by hand. writeToParcel writes the
 * flag and then the card, and CardItemCreator reads them back in that same order, so the two must
 * change together.
 */
package uk.co.brilevia.costa.costa.features.basket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.card.Card2

@Keep
data class SelectableCardItem(
        val isSelected: Boolean,
        val card: Card2
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The flag is stored as an int, with true written as 1; on reading, any nonzero value
        // gives true.
        out.writeInt(if (isSelected) 1 else 0)
        card.writeToParcel(out, i)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelectableCardItem> = CardItemCreator()
    }

    class CardItemCreator : Parcelable.Creator<SelectableCardItem> {
        override fun createFromParcel(parcel: Parcel): SelectableCardItem {
            return SelectableCardItem(
                    parcel.readInt() != 0,
                    Card2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SelectableCardItem?> {
            return arrayOfNulls(size)
        }

    }
}
