/*
 * Hosts the date-of-birth input fragment, passes its validation events to DobViewModel, and
 * redraws the screen from the view model's LiveData. The fragment reports through onDobSelected,
 * and the submit and retry buttons call saveDob and retry. Observers switch the loading, error and
 * form views, push the stored date back into the fragment, and set the button. Errors arrive as
 * one-shot events and are shown either by the global error helpers or by the error dialog.
 */
package uk.co.brilevia.costa.costa.features.dob

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.animation.setAnimationPlaying
import theme.base.BaseActivity
import app.ui.binding3.ChangeDobBinding
import app.dob.ui.DobViewModel
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobEvent
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobChangeListener as DobInput
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.events.EventObserver
import errordialog.ErrorDialogHelper as GlobalErrorFragment
import errordialog.ErrorDialogHelper
import app.resources6.ResourceIdsSecondary
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobInputFragment
import uk.co.renmerex.coremodule.domain.exception.CostaException
import viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * A minimal Activity to show the [DobInputFragment].
 */
class ChangeDobActivity : BaseActivity(), DobInputFragment.DobInputListener, DobInputFragment.DobFocusListener {

	@Inject lateinit var viewModelFactory: ViewModelFactory

	@Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
	@Inject lateinit var globalErrorHandler: GlobalErrorHandler
	/**
	 * The factory is first read when observeViewModel touches viewModel in onCreate.
	 */
	private val viewModel: DobViewModel by viewModels { viewModelFactory }

	private lateinit var binding: ChangeDobBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Attached before the observers are set up so the error observer's find call has a dialog
		// to locate; if find returns null, the safe call shows nothing.
		GlobalErrorFragment.attach(supportFragmentManager)

		binding = ChangeDobBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.footerBinding.text.setText(ResourceIdsSecondary.footerText)
		binding.includeLoading.text.setText(ResourceIdsSecondary.loadingText)
		binding.primaryButton.setOnClickListener { onSubmitClick(it) }
		binding.retry.setOnClickListener { onRetryClick(it) }

		observeViewModel()
	}

	override fun getThemeMode() = BaseActivity.Theme.LIGHT

	/**
	 * Validation events go to the view model unchanged; nothing is saved until the submit click.
	 */
	override fun onDobSelected(dobInputValidation: DobEvent) {
		viewModel.onDobValidated(dobInputValidation)
	}

	private fun onSubmitClick(view: View) {
		viewModel.saveDob()
	}

	private fun onRetryClick(view: View) {
		viewModel.retry()
	}

	/**
	 * Returns false with a null value in every case.
	 */
	override fun getDobRange(): Pair<Boolean, Int?> = false to null

	/**
	 * Focus changes from the fragment are ignored.
	 */
	override fun onFocusChange(hasFocus: Boolean, isInitialFocus: Boolean) = Unit

	private fun observeViewModel() {
		with(viewModel) {
			loadingState.observe(this@ChangeDobActivity) { loading ->
				binding.loadingHolder.isVisible = loading
				binding.includeLoading.loadingTamperAnimation.setAnimationPlaying(loading)
				binding.dobLayout.isGone = loading
			}

			errorShownState.observe(this@ChangeDobActivity) {
				binding.errorMessage.isVisible = it
				binding.retry.isVisible = it
				// The loading observer also writes dobLayout.isGone, so whichever state emits last
				// decides whether the form is hidden.
				binding.dobLayout.isGone = it
			}

			// The fragment at ViewIds.dobInputId must implement DobInput for this cast to succeed.
			dob.observe(this@ChangeDobActivity) { dob ->
				(supportFragmentManager.findFragmentById(ViewIds.dobInputId) as DobInput)
					.onDobChanged(dob)
			}

			buttonStateMediator.observe(this@ChangeDobActivity) { state ->
				binding.primaryButton.setTextEnabled(state.first)
				binding.primaryButton.setTextDisabled(state.first)
				binding.primaryButton.setState(state.second)
			}

			// CostaException is mapped to a global error and shown by the display helper; any
			// other error goes to the dialog.
			errorEventState.observe(this@ChangeDobActivity, EventObserver { error ->
				if (error is CostaException) {
					globalErrorHandler.toGlobalError(error).run { globalErrorDisplayHelper.displayError(this@ChangeDobActivity, this) }
				} else {
					ErrorDialogHelper.find(supportFragmentManager)?.showError(error)
				}
			})
		}
	}
}
