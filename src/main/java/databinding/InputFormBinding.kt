/*
 * Exposes the reward code row's input field and submit ProgressButton, each looked up once by
 * findViewById when inflate builds the row through inflateRow.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.uimodule.widget.ProgressButton

/** The offers list's add-a-reward-code row (res/layout/offers_add_reward_code.xml). */
class InputFormBinding private constructor(val root: View) {
    val inputField: EditText = root.findViewById(R.id.inputField)
    val submitButton: ProgressButton = root.findViewById(R.id.submitButton)

    companion object {
        // A null parent is allowed only while attachToParent is false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            InputFormBinding(inflateRow(inflater, R.layout.offers_add_reward_code, parent, attachToParent))
    }
}
