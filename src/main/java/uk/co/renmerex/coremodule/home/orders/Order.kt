/*
 * Holds one order's store name, number, address and coordinates, its product lines, the subtotal,
 * total and points-redemption figures, and two flags, in a form Android can parcel and Moshi can
 * serialise.
 */
package uk.co.renmerex.coremodule.home.orders

import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.home.orders.productMenu.model.ProductUIModel

/**
 * storeName, storeAddress and pointsRedeemed may be null. The money fields are BigDecimal, so
 * decimal amounts are kept exact.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class Order(
    val storeName: String?,
    val storeNo8Digit: String,
    val latitude: Double,
    val longitude: Double,
    val storeAddress: StoreAddress?,
    val products: List<ProductUIModel>,
    val totalPrice: BigDecimal,
    val subTotal: BigDecimal,
    val pointsRedeemedDiscountAmount: BigDecimal,
    val pointsRedeemed: Int?,
    val isEatIn: Boolean,
    val isBrarevel: Boolean
) : Parcelable
