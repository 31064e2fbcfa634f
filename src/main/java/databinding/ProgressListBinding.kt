/*
 * Exposes the collect-rewards screen's toolbar, title, content container, offers list, no-offers
 * view and progress button, each found by findViewById once the layout is inflated. The toolbar
 * pieces sit in ToolbarFooterBinding, which is bound from the view with ID footer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.uimodule.widget.ProgressButton

/** The collect-rewards screen's toolbar (res/layout/activity_collect_rewards.xml). */
class ToolbarFooterBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbarTitle)
}

/** The collect-rewards screen (res/layout/activity_collect_rewards.xml): the offers, terms, apply button, no-offers state. */
class ProgressListBinding private constructor(val root: View) {
    val footer = ToolbarFooterBinding(root.findViewById(R.id.footer))
    val titleText: TextView = root.findViewById(R.id.titleText)
    val contentContainer: View = root.findViewById(R.id.contentContainer)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val noOffersLayout: View = root.findViewById(R.id.noOffersLayout)
    val progressButton: ProgressButton = root.findViewById(R.id.progressButton)

    companion object {
        // parent and attachToParent default to null and false, so inflate(inflater) gives an
        // unattached root; passing true with no parent fails at inflateRow's !!.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ProgressListBinding(inflateRow(inflater, R.layout.activity_collect_rewards, parent, attachToParent))
    }
}
