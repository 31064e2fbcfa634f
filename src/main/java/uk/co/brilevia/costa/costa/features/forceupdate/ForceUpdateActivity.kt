/*
 * Runs a screen that asks the user to update the app, acting as the passive view for
 * ForceUpdatePresenter. The UpdateExperience arrives as an intent extra, and onCreate hands it to
 * an injected factory to build the presenter, then attaches this activity. After that the
 * presenter drives the screen through the view callbacks: opening the Play Store, showing a close
 * button, showing the decommissioned state, or dismissing. Back presses, toolbar up presses and
 * destruction are all forwarded to the presenter.
 */
package uk.co.brilevia.costa.costa.features.forceupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import core.shared.app.data.model.config.update.experience.UpdateExperience
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_force_update.*
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.extensions.activity.ActivityLauncher
import uk.co.brilevia.costa.costa.common.extensions.view.clicks
import uk.co.brilevia.costa.costa.common.intents.store.BrowserIntents

class ForceUpdateActivity : DaggerAppCompatActivity(), ForceUpdatePresenter.ForceUpdateView {

    companion object {

        private const val EXTRA_UPDATE_EXPERIENCE = "extra_update_experience"

        /**
         * The extra is required, because onCreate throws IllegalArgumentException when it is
         * absent.
         */
        fun newIntent(context: Context, updateExperience: UpdateExperience): Intent =
            Intent(context, ForceUpdateActivity::class.java)
                .putExtra(EXTRA_UPDATE_EXPERIENCE, updateExperience)
    }

    @Inject
    lateinit var presenterFactory: ForceUpdatePresenter.Factory

    private lateinit var presenter: ForceUpdatePresenter

    /**
     * Built lazily on first access, which must come after setContentView, because updateNow is
     * looked up from the inflated layout.
     */
    override val updateClicked: Observable<Unit> by lazy { updateNow.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        // The presenter is created and attached only after the layout is set, so its callbacks can
        // touch views straight away.
        presenter = presenterFactory.create(
            intent.getParcelableExtra(EXTRA_UPDATE_EXPERIENCE)
                ?: throw IllegalArgumentException("updateExperience parameter must be provided")
        )
        presenter.attach(this)
    }

    override fun navigateToPlayStore(appId: String) {
        val browserIntent = BrowserIntents.playStore(this, appId)
        // If nothing can handle the store intent, a toast is shown instead, avoiding the
        // ActivityNotFoundException that startActivity would throw.
        if (ActivityLauncher.canResolve(this, browserIntent, true)) {
            startActivity(Intent(browserIntent))
        } else {
            Toast.makeText(this, resources.getString(R.string.force_update_install_google_play), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showBackButton() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_action_close)
            setHomeActionContentDescription(R.string.button_close)
        }
    }

    /**
     * The description is centred and its text replaced, and the update button is hidden with GONE
     * so it takes no space and can't be clicked.
     */
    override fun showIsDecommissioned() {
        forceUpdateDesc.run {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        forceUpdateDesc.run {
            setText(R.string.force_update_decommissioned)
        }
        updateNow.run {
            visibility = View.GONE
        }
    }

    override fun dismiss() {
        finish()
    }

    /**
     * The toolbar's up/close arrow is routed to the presenter just like system back, and the event
     * is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
        // The presenter is told first; super then finishes the activity by default.
        super.onBackPressed()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
