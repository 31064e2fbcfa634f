package uk.co.brilevia.costa.costa.features.dob

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import animation.setAnimationPlaying
import theme.base.BaseActivity
import app.ui.binding3.ScreenBinding
import app.dob.ui.DobViewModel
import dobinput.DobEvent
import dobinput.DobInput
import errors.GlobalErrorDisplayHelper
import errors.GlobalErrorHandler
import app.events.EventObserver
import globalerror.GlobalErrorFragment
import app.resources6.ResourceIdsSecondary
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobInputFragment
import uk.co.renmerex.coremodule.domain.exception.CostaException
import viewmodel.ViewModelFactory
import java.time.LocalDate
import javax.inject.Inject

/**
 * A minimal Activity to show the [DobInputFragment].
 */
class ChangeDobActivity : BaseActivity(), DobInputFragment.DobInputListener, DobInputFragment.DobInputAware {

	@Inject lateinit var viewModelFactory: ViewModelFactory

	@Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
	@Inject lateinit var globalErrorHandler: GlobalErrorHandler
	/**
	 * The factory is read lazily on first access, so injection must be done before viewModel is
	 * used.
	 */
	private val viewModel: DobViewModel by viewModels { viewModelFactory }

	private lateinit var binding: ScreenBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Attached before setContentView so the error fragment is already present when errorEvent
		// later looks it up with find().
		GlobalErrorFragment.attach(supportFragmentManager)

		binding = ScreenBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.footerBinding.text.setText(ResourceIdsSecondary.footerText)
		binding.includeLoading.text.setText(ResourceIdsSecondary.loadingText)
		binding.primaryButton.setOnClickListener { onSubmitClick(it) }
		binding.retry.setOnClickListener { onRetryClick(it) }

		observeViewModel()
	}

	override val statusBarStyle get() = BaseActivity.Theme.LIGHT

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
	 * false to null is returned for every call, so the input fragment gets no date range from this
	 * screen.
	 */
	override val dobRange: Pair<Boolean, LocalDate?>
		get() = false to null

	override fun onFocusChange(hasFocus: Boolean, isInitialFocus: Boolean) = Unit

	private fun observeViewModel() {
		with(viewModel) {
			loading.observe(this@ChangeDobActivity) { loading ->
				binding.loadingHolder.isVisible = loading
				setAnimationPlaying(binding.includeLoading.loadingTamperAnimation, loading)
				// Loading and error states both hide dobLayout; whichever observer fires last
				// decides its visibility.
				binding.dobLayout.isGone = loading
			}

			errorShown.observe(this@ChangeDobActivity) {
				binding.errorMessage.isVisible = it
				binding.retry.isVisible = it
				binding.dobLayout.isGone = it
			}

			// The cast to DobInput is unchecked, so the fragment with id dobInputId must be in the
			// layout and implement DobInput before any dob value arrives, or this throws.
			dob.observe(this@ChangeDobActivity) { dob ->
				(supportFragmentManager.findFragmentById(ViewIds.dobInputId) as DobInput)
					.onDobChanged(dob)
			}

			buttonStateMediator.observe(this@ChangeDobActivity) { state ->
				binding.primaryButton.setTextEnabled(state.first)
				binding.primaryButton.setTextDisabled(state.first)
				binding.primaryButton.setState(state.second)
			}

			// EventObserver wraps the error, so each one is shown once rather than again after a
			// configuration change re-delivers the last value.
			errorEvent.observe(this@ChangeDobActivity, EventObserver { error ->
				if (error is CostaException) {
					globalErrorHandler.handle(error).run { globalErrorDisplayHelper.show(this@ChangeDobActivity, this) }
				} else {
					GlobalErrorFragment.find(supportFragmentManager)?.showGenericError(error)
				}
			})
		}
	}
}
