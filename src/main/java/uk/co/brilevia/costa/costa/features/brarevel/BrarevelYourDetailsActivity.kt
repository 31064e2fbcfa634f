/*
 * Shows the your-details screen on its own in a plain fragment container and acts as that screen's
 * listener. Continuing closes the activity, which returns to whatever started it, and the back
 * button is never shown.
 */
package uk.co.brilevia.costa.costa.features.brarevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import theme.base.BaseActivity
import app.ui.binding3.FragmentContainerBinding

class BrarevelYourDetailsActivity : BaseActivity(), BrarevelYourDetailsFragment.BrarevelYourDetailsListener {
    private lateinit var binding: FragmentContainerBinding

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onContinue() = finish()

    override fun shouldShowBackButton(): Boolean = false

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers pass nothing to this screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BrarevelYourDetailsActivity::class.java)
        }
    }
}
