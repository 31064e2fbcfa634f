/*
 * Models one menu product and makes it Parcelable by hand. writeToParcel writes the fields in a
 * fixed order, and MenuProductCreator reads them back in that same order, rebuilding the category
 * list from a leading count. CREATOR exposes the creator so Android can find it when unparcelling.
 */
package uk.co.brilevia.costa.costa.features.home.orders.productMenu.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation
import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductImage

@Keep
data class MenuProduct(val sku: String, val name: String,
                       var image: ProductImage? = null, val categories: List<ProductCategory>,
                       val position: Int, val status: Int, val isAvailable: Boolean,
                       val calorieInformation: ProductCalorieInformation) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly; a write without the matching read
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
        out.writeString(name)
        out.writeParcelable(image, flags)
        // The size goes first so the reader knows how many entries follow, e.g. 3 then three
        // category parcelables.
        out.writeInt(categories.size)
        for (category in categories) {
            out.writeParcelable(category, flags)
        }
        out.writeInt(position)
        out.writeInt(status)
        // Booleans travel as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeParcelable(calorieInformation, flags)
    }

    class MenuProductCreator : Parcelable.Creator<MenuProduct> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MenuProduct {
            val sku = parcel.readString()!!
            val name = parcel.readString()!!
            // The image may be null, matching the nullable field written earlier.
            val image = parcel.readParcelable<ProductImage>(MenuProduct::class.java.classLoader)
            val categories = mutableListOf<ProductCategory?>()
            val categoryCount = parcel.readInt()
            for (i in 0 until categoryCount) {
                val category = parcel.readParcelable<ProductCategory>(MenuProduct::class.java.classLoader)
                categories.add(category)
            }
            val position = parcel.readInt()
            val status = parcel.readInt()
            val isAvailable = parcel.readInt()!=0
            // The non-null assertion throws if the calorie entry reads back as null.
            val calorieInformation = parcel.readParcelable<ProductCalorieInformation>(MenuProduct::class.java.classLoader)!!
            return MenuProduct(sku, name, image, categories as List<ProductCategory>, position, status, isAvailable, calorieInformation)
        }

        override fun newArray(size: Int): Array<MenuProduct?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuProduct> = MenuProductCreator()
    }
}
