/*
 * Shows a full-screen update prompt whose behaviour comes from an AppUpdateViewModel built for the
 * UpdateState carried in the launch intent. onCreate installs the update error handlers, inflates
 * the layout and sends update-button clicks to the view model. It then reacts to the view model's
 * LiveData: a store id opens the store page, a flexible update shows a progress view, an immediate
 * update shows a centred message and hides the button, and a review-prompt event closes the
 * screen. The activity must be started through createIntent, because the view model needs that
 * extra.
 */
package uk.co.renmerex.forceupdatemodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import appupdate.AppUpdateViewModel
import appupdate.UpdateErrorHandlers
import theme.base.BaseActivity
import app.clicks.debouncedClicks
import databinding.ForceUpdateBinding
import app.ui2.canHandleIntent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.navigation.intents.playStoreIntent
import app.resources4.ErrorCodes
import resources.install
import app.update.UpdateState
import app.R
import javax.inject.Inject

class ForceUpdateActivity : BaseActivity() {
  private lateinit var binding: ForceUpdateBinding

  private val disposables = CompositeDisposable()

  @Inject
  lateinit var viewModelFactory: ForceUpdateViewModelFactory.Factory

  /**
   * This block runs lazily on the first access to viewModel in onCreate, so viewModelFactory must
   * already be injected by then. It throws IllegalArgumentException when the intent lacks the
   * extra.
   */
  private val viewModel by viewModels<AppUpdateViewModel> {
    val factory = viewModelFactory
    val updateExperience = requireNotNull(intent.getParcelableExtra<UpdateState>(
        KEY_UPDATE_EXPERIENCE)) {
      "updateExperience parameter must be provided"
    }

    factory.create(updateExperience)
  }

  var requestCode: Int = -1

  override fun getThemeMode(): BaseActivity.Theme {
    return BaseActivity.Theme.DARK
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    install(
        context = this,
        activity = this,
        handlers = UpdateErrorHandlers.DEFAULT
    )

    binding = ForceUpdateBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The subscription is kept in disposables so that onDestroy can release it and the button
    // stops calling the view model after the screen is gone.
    disposables.add(
        binding.updateNow
            .debouncedClicks()
            .subscribe { viewModel.openStore() }
    )

    // Each observer is tied to this activity's lifecycle, so no callback arrives after it is
    // destroyed.
    viewModel.storeAppId.observe(this) { launchStore(it) }
    viewModel.flexibleUpdate.observe(this) { showProgressIndicator() }
    viewModel.immediateUpdate.observe(this) { applyLayout() }
    viewModel.reviewPrompt.observe(this) { finish() }

    // Tapping the progress view reports the prompt as shown, the same report onBackPressed makes.
    binding.progress.setOnClickListener {
      viewModel.onReviewPromptShown()
    }
  }

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  private fun launchStore(storeAppId: String) {
    // playStoreIntent takes the store page's URL format (a string resource), not a request code.
    val storeIntent = playStoreIntent(this, storeAppId, R.string.play_store_app_url)
    // Without this check, startActivity would throw ActivityNotFoundException when no default app
    // can open the store page, so a toast is shown instead.
    if (canHandleIntent(storeIntent, defaultAppsOnly = true)) {
      startActivity(Intent(storeIntent))
    } else {
      Toast.makeText(this, getString(ErrorCodes.cannotOpenStore), Toast.LENGTH_SHORT).show()
    }
  }

  private fun applyLayout() {
    binding.message.gravity = Gravity.CENTER_HORIZONTAL
    binding.message.text = getString(ErrorCodes.updateMessage)
    // With the button hidden, this screen no longer offers any way to call openStore.
    binding.updateNow.visibility = View.GONE
  }

  private fun showProgressIndicator() {
    binding.progress.visibility = View.VISIBLE
  }

  override fun onBackPressed() {
    // The view model is told before super.onBackPressed, which by default finishes the activity.
    viewModel.onReviewPromptShown()
    super.onBackPressed()
  }

  companion object {
    private const val KEY_UPDATE_EXPERIENCE = "extra_update_experience"

    /**
     * The UpdateState goes in as a Parcelable extra, and the viewModels block reads it back under
     * the same key.
     */
    fun createIntent(context: Context, updateExperience: UpdateState): Intent {
      return Intent(context, ForceUpdateActivity::class.java)
          .putExtra(KEY_UPDATE_EXPERIENCE, updateExperience)
    }

    /**
     * The decommissioned form: the same screen, driven by the Idle state.
     */
    fun createDecommissionedIntent(context: Context, updateExperience: UpdateState.Idle): Intent =
        createIntent(context, updateExperience)
  }
}
