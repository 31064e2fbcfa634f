/*
 * Pairs a CategoryId with a position and makes the pair Parcelable by hand, leaving the id to
 * CategoryId's own parcel format. Moshi handles the JSON side through @JsonClass.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import uk.co.renmerex.coremodule.home.orders.CategoryId

@JsonClass(generateAdapter = true)
@Keep
data class ProductCategory(
    var categoryId: CategoryId,
    var position: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written inline with no class name, so it must be read back with CategoryId's
        // creator directly, before the int that follows it.
        categoryId.writeToParcel(parcel, flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    class ProductCategoryCreator : Parcelable.Creator<ProductCategory> {
        // the order of reading and writing must be the same
        override fun createFromParcel(parcel: Parcel): ProductCategory = ProductCategory(
            parcelableCreator<CategoryId>().createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ProductCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategory> = ProductCategoryCreator()
    }
}
