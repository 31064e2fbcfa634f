/*
 * Copies a popup content entity into GenericPopup.ContentfulGenericPopup field for field. The only
 * change is to the header image, which is reduced to its url() value. No field is checked or given
 * a default here.
 */
package app.content.mapper

import app.mapping.Mapper
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.datamodule.contentful.model.GenericPopupEntity

class GenericPopupMapper : Mapper<GenericPopupEntity, GenericPopup.ContentfulGenericPopup> {
    override fun map(value: GenericPopupEntity): GenericPopup.ContentfulGenericPopup {
        return with(value) {
            GenericPopup.ContentfulGenericPopup(
                identifier = identifier,
                headerImage = headerImage.url(),
                headerText = headerText,
                bodyText = bodyText,
                primaryButtonTitle = primaryButtonTitle,
                secondaryButtonTitle = secondaryButtonTitle
            )
        }
    }
}
