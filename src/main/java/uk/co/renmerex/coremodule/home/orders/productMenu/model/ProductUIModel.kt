/*
 * Holds one product line for the orders product menu, with its chosen options, categories, price,
 * quantity and discount, and can be read from JSON through Moshi's generated adapter or passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a
 * matched pair: every field is written and read back in the same fixed order, so changing one side
 * means changing the other identically.
 */
package uk.co.renmerex.coremodule.home.orders.productMenu.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal
import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption

@JsonClass(generateAdapter = true)
@Keep
data
class ProductUIModel(
    val sku: String = "",
    val itemId: Int? = null,
    val name: String = "",
    val image: ProductImage? = null,
    val selectedConfigurableOptions: List<ProductOption>,
    val selectedExtraSingleOptions: List<ProductOption>,
    val selectedExtraMultipleOptions: List<ProductOption>,
    val categories: List<ProductCategory> = emptyList(),
    val totalPrice: BigDecimal = 0.toBigDecimal(),
    val quantity: Int = 0,
    val discountAmount: BigDecimal
): Parcelable{

    /**
     * Nullable fields get a presence flag first, so itemId 42 writes 1 then 42, while null writes
     * just 0 and the reader skips the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(sku)
            when(itemId){
                null -> writeInt(0)
                else -> {writeInt(1)
                    writeInt(itemId)}
            }

            writeString(name)

            when(image){
                null -> writeInt(0)
                else -> {writeInt(1)
                    // The image is written inline without a class name, so the reader must build
                    // it with ProductImage's creator rather than readParcelable.
                    image.writeToParcel(out, flags)}
            }

            // Each option list writes its size first, then every element through writeParcelable,
            // which also records the element's class name for readParcelable to resolve.
            writeInt(selectedConfigurableOptions.size)
            selectedConfigurableOptions.forEach {
                writeParcelable(it, flags)
            }

            writeInt(selectedExtraSingleOptions.size)
            selectedExtraSingleOptions.forEach {
                writeParcelable(it, flags)
            }

            writeInt(selectedExtraMultipleOptions.size)
            selectedExtraMultipleOptions.forEach {
                writeParcelable(it, flags)
            }

            // Categories are written inline without class names, so they must be read back with
            // ProductCategory.CREATOR, one per counted entry.
            writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(out, flags)
            }

            // Both BigDecimal amounts go through Serializable, which keeps their scale, and the
            // reader casts them back.
            writeSerializable(totalPrice)
            writeInt(quantity)
            writeSerializable(discountAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductUIModel> {
            // Reads happen in exactly the write order; a single out-of-step read would shift every
            // later field onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): ProductUIModel {
                return ProductUIModel(
                    sku = parcel.readString()!!,
                    itemId = when(parcel.readInt()){
                        0 -> null
                        else -> parcel.readInt()
                    },
                    name = parcel.readString()!!,
                    image = when(parcel.readInt()){
                        0 -> null
                        else -> parcelableCreator<ProductImage>().createFromParcel(parcel)
                    },
                    selectedConfigurableOptions = ArrayList<ProductOption>().apply {
                        // The count written before each list drives repeat, so a count of 0 yields
                        // an empty ArrayList.
                        repeat(parcel.readInt()){
                            // ProductUIModel's class loader is passed so readParcelable can find
                            // the ProductOption class named in the parcel.
                            add(parcel.readParcelable(ProductUIModel::class.java.classLoader)!!)
                        }
                    },
                    selectedExtraSingleOptions = ArrayList<ProductOption>().apply {
                        repeat(parcel.readInt()){
                            add(parcel.readParcelable(ProductUIModel::class.java.classLoader)!!)
                        }
                    },
                    selectedExtraMultipleOptions = ArrayList<ProductOption>().apply {
                        repeat(parcel.readInt()){
                            add(parcel.readParcelable(ProductUIModel::class.java.classLoader)!!)
                        }
                    },
                    categories = ArrayList<ProductCategory>().apply {
                        repeat(parcel.readInt()){
                            add(ProductCategory.CREATOR.createFromParcel(parcel))
                        }
                    },
                    totalPrice = parcel.readSerializable() as BigDecimal,
                    quantity = parcel.readInt(),
                    discountAmount = parcel.readSerializable() as BigDecimal
                )
            }

            // Returns an array of the given size with every slot null, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<ProductUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
