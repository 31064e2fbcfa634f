/*
 * Shows a dark-themed confirmation screen whose confirm button sends debounced taps to the view
 * model, and closes itself when the view model's finish event fires. viewModelFactory must be set
 * before viewModel is first read, because the viewModels delegate builds the model lazily on first
 * access.
 */
package uk.co.brilevia.costa.costa.features.express.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import app.clicks.debouncedClicks
import app.ui.binding3.CostaCardBinding
import expressconfirmation.ExpressConfirmationViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ExpressConfirmationActivity : BaseActivity() {

    lateinit var binding: CostaCardBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ExpressConfirmationViewModel by viewModels { viewModelFactory }
    private val disposables = CompositeDisposable()

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CostaCardBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Each click subscription is added to disposables so it can be disposed together with the
        // others.
        binding.confirmButton.debouncedClicks()
            .subscribe { viewModel.onConfirmClicked() }
            .apply(disposables::add)

        observeFinishEvent()
    }

    private fun observeFinishEvent() {
        // Any emission finishes the activity; the emitted value is ignored.
        viewModel.finishEvent().observe(this) { finish() }
    }

    companion object {

        /**
         * The intent carries no extras, so the caller passes no input to this screen.
         */
        fun createIntent(activity: Activity) = Intent(activity, ExpressConfirmationActivity::class.java)
    }
}
