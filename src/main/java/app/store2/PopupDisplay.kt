package app.store2

import androidx.fragment.app.FragmentManager
import uk.co.renmerex.coremodule.contentful.GenericPopup

interface PopupDisplay {
    fun show(fragmentManager: FragmentManager, genericPopup: GenericPopup)
}
