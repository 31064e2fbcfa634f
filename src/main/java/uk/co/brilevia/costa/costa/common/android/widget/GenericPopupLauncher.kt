/*
 * Implements PopupDisplay by passing each request to GenericPopupFragment.show, so callers need
 * only the interface.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import androidx.fragment.app.FragmentManager
import app.store2.PopupDisplay
import uk.co.renmerex.coremodule.contentful.GenericPopup

class GenericPopupLauncher : PopupDisplay {
    override fun show(fragmentManager: FragmentManager, genericPopup: GenericPopup) {
        GenericPopupFragment.show(fragmentManager, genericPopup)
    }
}
