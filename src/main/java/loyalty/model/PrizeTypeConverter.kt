/*
 * Maps nullable prize codes onto PrizeType values, with NO_PRIZE as the fallback.
 */
package loyalty.model

import app.mapping.Mapper
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

class PrizeTypeConverter : Mapper<String?, PrizeType> {
    /**
     * Null, an unknown code or a code in different letter case all fall through to NO_PRIZE,
     * because matching is exact.
     */
    override fun map(code: String?): PrizeType {
        return when (code) {
            "DVP" -> PrizeType.DIGITAL_VOUCHER_PRIZE
            "HVP" -> PrizeType.HIGH_VALUE_POINTS
            "LVP" -> PrizeType.LOW_VALUE_POINTS
            "HVNP" -> PrizeType.HIGH_VALUE_NON_POINTS
            "LVNP" -> PrizeType.LOW_VALUE_NON_POINTS
            else -> PrizeType.NO_PRIZE
        }
    }
}
