package app.fragment.callback

import androidx.fragment.app.Fragment as w_2

interface FragmentActionListener {

    /**
     * Reports an action from a fragment, identified by the given call id.
     */
    fun onFragmentAction(sourceFragment: w_2, fragmentCallId: Int)
}
