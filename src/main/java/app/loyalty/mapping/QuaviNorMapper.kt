/*
 * Converts contact preferences between the app's model and the loyalty service's model, one field
 * to one field. Each permission keeps its value. Only the push permission changes its name between
 * the two shapes.
 */
package app.loyalty.mapping

import uk.co.brilevia.costa.costa.data.loyalty.api.model.DataQuaviNor
import uk.co.renmerex.coremodule.model.QuaviNor

/** Contact preferences: the service names the push permission "permissionAttr1". */
object QuaviNorMapper {
    /**
     * Builds the service shape, putting the push value into permissionAttr1.
     */
    fun toData(value: QuaviNor): DataQuaviNor = DataQuaviNor(
        permissionEmail = value.permissionEmail,
        permissionMobile = value.permissionMobile,
        permissionAttr1 = value.permissionPush,
        permissionSurvey = value.permissionSurvey,
    )

    /**
     * Inverse of toData, so a value mapped out and back has the same four permissions.
     */
    fun toDomain(value: DataQuaviNor): QuaviNor = QuaviNor(
        permissionEmail = value.permissionEmail,
        permissionMobile = value.permissionMobile,
        permissionPush = value.permissionAttr1,
        permissionSurvey = value.permissionSurvey,
    )
}
