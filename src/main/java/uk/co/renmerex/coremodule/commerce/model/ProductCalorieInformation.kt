/*
 * Holds a product's two calorie figures, picks one of them by ordering mode, and writes both to
 * and from an Android Parcel. The JSON side is handled by ProductCalorieInformationJsonAdapter.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProductCalorieInformation(
    val kcalPerPortion: BigDecimal,
    val kcalPerPortionEatIn: BigDecimal
) : Parcelable {
    /**
     * Only a positive figure counts. With isEatIn true, kcalPerPortionEatIn 0 and kcalPerPortion
     * 250, the result is null rather than 250, because there is no fallback to the other field.
     */
    fun getCalorieInformation(isEatIn: Boolean) =
        (if (isEatIn) kcalPerPortionEatIn else kcalPerPortion)
            .takeIf { calorie -> calorie > BigDecimal.ZERO }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the two values back in this same order; swapping either side
        // would exchange the two figures.
        dest.writeSerializable(this.kcalPerPortion)
        dest.writeSerializable(this.kcalPerPortionEatIn)
    }

    class ProductCalorieInformationCreator :
        Parcelable.Creator<ProductCalorieInformation> {
        override fun createFromParcel(parcel: Parcel) = ProductCalorieInformation(
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<ProductCalorieInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCalorieInformation> =
            ProductCalorieInformationCreator()
    }
}
