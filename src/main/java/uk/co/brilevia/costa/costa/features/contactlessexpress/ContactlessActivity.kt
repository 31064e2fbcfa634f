package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.contactless.ContactlessFragment
import app.contactless.ContactlessViewModel
import app.resources6.ViewIds
import app.ui.binding3.ActContactlessBinding
import theme.base.BaseActivity
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessErrorFragment

/**
 * Hosts the contactless flow in a nav host; back presses are routed through the top
 * ContactlessFragment so it can decide whether the whole activity closes.
 */
class ContactlessActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so injection must have run before viewModel is
     * touched.
     */
    val viewModel: ContactlessViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActContactlessBinding

    companion object {
        fun createIntent(context: Context) = Intent(context, ContactlessActivity::class.java)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActContactlessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The toolbar is the action bar but shows no up arrow, so back handling goes only through
        // onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // When time runs out, show the error screen and pop everything back to the start destination
        viewModel.timeUp.observe(this) {
            (supportFragmentManager.findFragmentById(ViewIds.navhostfragment) as NavHostFragment)
                .navController.apply {
                // Throws if the graph's start destination cannot be found, since the result is
                // forced non-null.
                val startDestinationId = findDestination(graph.startDestinationId)!!.id
                // Popping up to the start destination inclusively clears the whole back stack, so back
                // from the error screen cannot return into the timed-out flow.
                navigate(
                    ViewIds.contactlessErrorFragment,
                    ContactlessErrorFragment.createArgs(ContactlessError.UnknownError),
                    NavOptions.Builder().setPopUpTo(startDestinationId, true).build(),
                )
            }
        }
    }


    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(ViewIds.navhostfragment) as? NavHostFragment)?.childFragmentManager
            ?.fragments
            ?.lastOrNull()
            ?.let { it as? ContactlessFragment }
            ?.let {
                // Any other top fragment, or no fragment at all, falls through to the default back
                // behaviour.
                if (it.isNavigationAllowed) finish() else super.onBackPressed()
            } ?: super.onBackPressed()
    }
}
