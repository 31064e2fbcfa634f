/*
 * Room type converters that turn order column values into storable forms and back: cart items and
 * the store as kotlinx JSON strings, the status by enum name, amounts as decimal text and dates as
 * epoch milliseconds. Each pair must stay an exact inverse, because Room writes through one side
 * and later reads the same column back through the other.
 */
package uk.co.brilevia.costa.costa.data.order.db.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import kotlinx.serialization.json.Json
import uk.co.brilevia.costa.costa.data.order.cache.model.CartItems
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore
import java.math.BigDecimal
import java.util.Date

@Keep
object OrderTypeConverters {

    @TypeConverter
    @JvmStatic
    fun cartItemListFromString(value: String): CartItems =
        Json.decodeFromString(CartItems.serializer(), value)

    @TypeConverter
    @JvmStatic
    fun stringFromCartItemList(value: CartItems): String =
        Json.encodeToString(CartItems.serializer(), value)

    /**
     * valueOf throws for a name that no constant has, so renaming a constant breaks reading rows
     * stored earlier.
     */
    @TypeConverter
    @JvmStatic
    fun statusFromString(value: String) = PlacedOrder.OrderStatus.valueOf(value)

    @TypeConverter
    @JvmStatic
    fun stringFromStatus(value: PlacedOrder.OrderStatus) = value.name

    /**
     * Decimal text keeps scale, so 1.50 stays 1.50, and exponent forms such as 1E+3 that toString
     * can emit parse back too.
     */
    @TypeConverter
    @JvmStatic
    fun bigDecimalFromString(value: String) = BigDecimal(value)

    @TypeConverter
    @JvmStatic
    fun stringFromBigDecimal(value: BigDecimal) = value.toString()

    @TypeConverter
    @JvmStatic
    fun orderStoreFromString(value: String) = Json.decodeFromString(OrderStore.serializer(), value)

    @TypeConverter
    @JvmStatic
    fun stringFromOrderStore(value: OrderStore) = Json.encodeToString(OrderStore.serializer(), value)

    @TypeConverter
    @JvmStatic
    fun dateFromLong(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun longFromDate(date: Date?): Long? = date?.time
}
