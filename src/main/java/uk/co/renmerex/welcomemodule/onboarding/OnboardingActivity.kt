/*
 * Shows onboarding on a dark-themed screen. newIntent rejects an Onboarding with no pages and
 * stores it as an intent extra. onCreate then passes that same extra, under the same key, to an
 * OnboardingFragment that it adds to the container.
 */
package uk.co.renmerex.welcomemodule.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.ui.binding.FragmentContainerBinding
import theme.base.BaseActivity
import onboarding2.OnboardingFragment
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.welcomemodule.R

class OnboardingActivity : BaseActivity() {

    override fun getThemeMode(): Theme = Theme.DARK

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val onboarding = intent.getParcelableExtra<Onboarding>("ARG_ONBOARDING")
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<OnboardingFragment>(
                    containerViewId = R.id.fragmentContainer,
                    args = bundleOf("ARG_ONBOARDING" to onboarding),
                )
            }
        }
    }

    companion object {
        fun newIntent(context: Context, onboarding: Onboarding): Intent {
            // Fails at intent-building time with IllegalStateException, so an Onboarding with no
            // pages never reaches the activity.
            if (onboarding.pages.isEmpty()) {
                throw IllegalStateException("Onboarding pages must not be empty")
            }
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra("ARG_ONBOARDING", onboarding)
            }
        }
    }
}
