/*
 * Lets a fragment report an action to its listener, tagged with an integer call id.
 */
package app.fragment.callback

import androidx.fragment.app.Fragment

interface FragmentActionListener {

    fun onFragmentAction(sourceFragment: Fragment, fragmentCallId: Int)
}
