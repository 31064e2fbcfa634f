/*
 * A prompt screen whose button and message text forward taps to the view model as opt-in or
 * not-now. Once the view model's state emits anything, it restarts the task at HomeActivity. Click
 * subscriptions are gathered in a CompositeDisposable released in onDestroy, and the state
 * observer follows the activity lifecycle.
 */
package uk.co.brilevia.costa.costa.features.notificationprompt

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import app.clicks.debouncedClicks
import app.ui.binding3.AnimatedStatusBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import viewmodel.NotificationPromptViewModel

class NotificationPromptActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: AnimatedStatusBinding

    /**
     * The delegate is lazy, so viewModelFactory is first read when observeState runs in onCreate
     * and must be injected by then.
     */
    private val viewModel by viewModels<NotificationPromptViewModel> {
        viewModelFactory
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AnimatedStatusBinding.inflate(layoutInflater)

        setContentView(binding.root)

        bindClickListeners()

        observeState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the debounced click subscriptions, which would otherwise keep the bound
        // views referenced.
        disposables.dispose()
    }

    private fun bindClickListeners() {
        disposables.addAll(
            binding.actionButton.debouncedClicks().subscribe {
                viewModel.optIn()
            },
            binding.messageText.debouncedClicks().subscribe {
                viewModel.notNow()
            }
        )
    }

    private fun observeState() {
        // The emitted value is ignored, so any emission navigates home, including a value already
        // held when observation starts.
        viewModel.state().observe(this) {
            startHomeActivity()
        }
    }

    private fun startHomeActivity() {
        Intent(this, HomeActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK replaces the whole task, so back from home cannot
            // return to this prompt.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(this::startActivity)
    }

    companion object
}
