package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import theme.base.BaseActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

/**
 * Hosts the store finder fragment and closes with an OK result once a store is picked.
 */
internal class StoreFinderActivity : BaseActivity(), StoreFinderFragment.OnStoreSelectedCallback {

    companion object {
        private const val SELECTION_TYPE = "SELECTION_TYPE"
        private const val STORE_FINDER_MODE = "STORE_FINDER_MODE"
        private const val IS_PRE_ORDER_TIME_SELECTED = "IS_PRE_ORDER_TIME_SELECTED"

        /**
         * Builds the launch intent; every value travels as an extra read back in onCreate, and the
         * pre-order flag defaults to false.
         */
        fun createIntent(context: Context, selectionType: SelectionType, storeFinderMode: StoreFinderMode,
                         isPreOrderTimeSelected: Boolean = false): Intent {
            return Intent(context, StoreFinderActivity::class.java)
                .putExtra(SELECTION_TYPE, selectionType)
                .putExtra(STORE_FINDER_MODE, storeFinderMode)
                .putExtra(IS_PRE_ORDER_TIME_SELECTED, isPreOrderTimeSelected)
        }
    }

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Safe casts leave these null when an extra is missing or of another type, and the
        // fragment receives the nulls as they are.
        val selectionType = intent?.getSerializableExtra(SELECTION_TYPE) as? SelectionType
        val storeFinderMode = intent?.getSerializableExtra(STORE_FINDER_MODE) as? StoreFinderMode
        val isPreOrderTimeSelected = intent?.getBooleanExtra(IS_PRE_ORDER_TIME_SELECTED, false)

        // On recreation the fragment manager restores the fragment itself, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(StoreFinderFragment.newInstance(
                storeFinderMode = storeFinderMode,
                selectionType = selectionType,
                isPreOrderTimeSelected = isPreOrderTimeSelected == true
            ))
        }
    }

    override fun onStoreSelected() {
        // Only success is signalled; no data goes back, so the caller must read the chosen store
        // from elsewhere.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
            .commit()
    }
}
