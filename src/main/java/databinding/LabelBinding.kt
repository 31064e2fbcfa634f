/*
 * Wraps the offers list section header and its single text view; inflate creates the row through
 * inflateRow and looks the text up once by findViewById.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import uk.co.brilevia.costa.costa.R

/** The offers list's section header (res/layout/offers_label.xml). */
class LabelBinding private constructor(val root: View) {
    val labelText: TextView = root.findViewById(R.id.labelText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LabelBinding(inflateRow(inflater, R.layout.offers_label, parent, attachToParent))
    }
}
