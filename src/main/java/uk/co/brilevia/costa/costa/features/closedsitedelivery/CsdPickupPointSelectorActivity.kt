/*
 * Hosts the pickup point selector fragment as a standalone screen and reports the outcome to the
 * caller. Once the fragment confirms a sub-location, the activity sets `RESULT_OK` and closes.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import theme.base.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * This [BaseActivity] hosts the [CsdPickupPointSelectorFragment] which
 * renders a list of CSD sub-locations to choose from.
 */
class CsdPickupPointSelectorActivity :
    BaseActivity(),
    CsdPickupPointSelectorFragment.SubLocationSelectedCallback {

    companion object {
        fun createIntent(context: Context) = Intent(context, CsdPickupPointSelectorActivity::class.java)
    }

    override fun getThemeMode(): Theme =
        Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(CsdPickupPointSelectorFragment.newInstance())
        }
    }

    override fun onSubLocationConfirmed() {
        // No data is returned, so the caller learns only that a confirmation happened.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    // region private methods
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment, fragment::class.java.simpleName)
            .commit()
    }
}
