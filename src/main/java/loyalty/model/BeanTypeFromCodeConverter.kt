/*
 * Turns short bean codes into BeanType values, one at a time through map or a whole list through
 * the inherited mapList.
 */
package loyalty.model

import app.mapping.Mapper

class BeanTypeFromCodeConverter : Mapper<String, BeanType> {

    fun convertList(beanTypes: List<String>): List<BeanType> {
        return mapList(beanTypes)
    }

    /**
     * Matching is exact and case-sensitive, so any code not listed, including OTH_BEAN, becomes
     * OTHER_BEAN.
     */
    override fun map(code: String): BeanType {
        return when (code) {
            "STAND_BEAN" -> BeanType.STANDARD_BEAN
            "MIG_BEAN" -> BeanType.MIGRATION_BEAN
            "GREEN_BEAN" -> BeanType.GREEN_BEAN
            "RAF_BEAN" -> BeanType.RAF_BEAN
            "PROMO_BEAN" -> BeanType.PROMOTIONAL_BEAN
            else -> BeanType.OTHER_BEAN
        }
    }
}
