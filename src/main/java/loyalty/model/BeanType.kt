/*
 * Lists six loyalty bean kinds, serialized under the fixed serial name in its annotation.
 */
package loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.co.renmerex.coremodule.loyalty.model.Beans")
enum class BeanType {
    STANDARD_BEAN, GREEN_BEAN, PROMOTIONAL_BEAN, MIGRATION_BEAN, RAF_BEAN, OTHER_BEAN
}
