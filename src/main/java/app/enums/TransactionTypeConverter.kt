/*
 * Room converter storing a Transaction.Type as its enum constant name.
 */
package app.enums

import androidx.room.TypeConverter
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

object TransactionTypeConverter {
    @TypeConverter @JvmStatic fun transactionTypeToString(value: Transaction.Type) = value.name
}
