/*
 * Turns BeanType values back into the short codes that BeanTypeFromCodeConverter reads, one at a
 * time or as a list through the inherited mapList.
 */
package loyalty.model

import app.mapping.Mapper

class BeanTypeToCodeConverter : Mapper<BeanType, String> {

    /**
     * Only OTHER_BEAN reaches else, and its OTH_BEAN code maps back to OTHER_BEAN in the reverse
     * converter.
     */
    override fun map(type: BeanType): String {
        return when (type) {
            BeanType.STANDARD_BEAN -> "STAND_BEAN"
            BeanType.GREEN_BEAN -> "GREEN_BEAN"
            BeanType.PROMOTIONAL_BEAN -> "PROMO_BEAN"
            BeanType.MIGRATION_BEAN -> "MIG_BEAN"
            BeanType.RAF_BEAN -> "RAF_BEAN"
            else -> "OTH_BEAN"
        }
    }

    fun convertList(beans: List<BeanType>): List<String> {
        return mapList(beans)
    }
}
