/*
 * newInstance writes the scheme sizes and the header into the fragment's arguments, and
 * onCreateView reads them back under the same keys. Arguments, unlike constructor fields, survive
 * the system recreating the fragment.
 */
package app.rewards.beanhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader
import view.binding.BeansStampsHistoryBinding

/**
 * The your-rewards header: the stamp card of the beans scheme and the motivational text, from the
 * arguments newInstance writes.
 */
class BeansStampsHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BeansStampsHistoryBinding.inflate(inflater, container, false)
        // Throws IllegalStateException when the fragment was built without arguments, as happens
        // with its bare constructor.
        val args = requireArguments()
        // getInt gives 0 for a missing key.
        binding.beansStampsHistory.setScheme(args.getInt(ARG_BEANS_ON_SCHEME), args.getInt(ARG_BEANS_PER_ROW))
        // The untyped getParcelable is deprecated from API 33, and the suppression keeps it in use
        // on every API level.
        @Suppress("DEPRECATION")
        val header = args.getParcelable<MotivationalHeader>(ARG_MOTIVATIONAL_HEADER)
        // A missing header or a null collectMore leaves the text empty instead of showing "null".
        binding.valueText.text = header?.collectMore.orEmpty()
        return binding.root
    }

    companion object {
        private const val ARG_BEANS_ON_SCHEME = "numberOfBeansOnScheme"
        private const val ARG_BEANS_PER_ROW = "maxBeansPerRow"
        private const val ARG_MOTIVATIONAL_HEADER = "motivationalHeader"

        fun newInstance(
            numberOfBeansOnScheme: Int,
            maxBeansPerRow: Int,
            motivationalHeader: MotivationalHeader,
        ) = BeansStampsHistoryFragment().apply {
            arguments = bundleOf(
                ARG_BEANS_ON_SCHEME to numberOfBeansOnScheme,
                ARG_BEANS_PER_ROW to maxBeansPerRow,
                ARG_MOTIVATIONAL_HEADER to motivationalHeader,
            )
        }
    }
}
