/*
 * The return type is non-null, so an implementation must supply a popup for every PopupType.
 */
package content

import app.popup.PopupType
import uk.co.renmerex.coremodule.contentful.GenericPopup

/**
 * The app's own popup of a type, used when the content service gives none.
 */
interface GetPopupByTypeUseCase {
    fun getPopup(popupType: PopupType): GenericPopup
}
