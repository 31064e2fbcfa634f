/*
 * Shows the table picker as a standalone screen and reports back to whoever started it. It adds
 * the select-table fragment on first creation. When the fragment reports a chosen table, the
 * activity sets RESULT_OK and closes.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class OttSelectTableActivity :
    BaseActivity(),
    OttSelectTableFragment.OnTableSelectedCallback {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OttSelectTableActivity::class.java)
        }
    }

    override fun getThemeMode(): Theme = Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing fragment and adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            showFragment(OttSelectTableFragment.newInstance())
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showFragment(fragment: Fragment) {
        // The fragment is placed in the window's content view and tagged with its class's simple
        // name.
        supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun onTableSelected() {
        // No data intent is returned, so the caller learns only that a table was chosen, not which
        // one.
        setResult(Activity.RESULT_OK, null)
        finish()
    }
}
