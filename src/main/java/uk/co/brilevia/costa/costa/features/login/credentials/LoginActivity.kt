/*
 * Connects the login form to LoginViewModel both ways. Edits and taps go in as calls, and answers
 * come back on two channels. A state flow, collected only while the activity is at least started,
 * is turned by render into the button's state and the field errors. One-shot events on liveEvent
 * are turned by onEvent into loading, filled fields, errors and navigation. Stored credentials are
 * requested only on a first start.
 */
package uk.co.brilevia.costa.costa.features.login.credentials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import app.navigation2.DestinationRouter
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.base.BaseActivity
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.login.credentials.LoginViewModel.LoginEvent
import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordActivity
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * Signs in with email and password through LoginViewModel, then routes to the destination the view
 * model resolves.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * All three arguments are resolved on first access, not at construction. So the lateinit
     * factory must be injected before onCreate first calls into viewModel.
     */
    private val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        LoginActivityViewModelStoreProvider(this),
        { viewModelFactory },
        LoginActivityCreationExtrasProvider(null, this)
    )

    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var progress: ProgressBar
    private lateinit var loginButton: Button

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login)
        globalErrorHandlerFactory.attach(supportFragmentManager)
        email = findViewById(R.id.login_email)
        password = findViewById(R.id.login_password)
        progress = findViewById(R.id.login_progress)
        loginButton = findViewById(R.id.login_button)

        // Every edit sends the full text, so the view model can recompute validity and the
        // button's state, which come back through render.
        email.doAfterTextChanged { viewModel.onEmailChanged(it.toString()) }
        password.doAfterTextChanged { viewModel.onPasswordChanged(it.toString()) }
        loginButton.setOnClickListener {
            // The email is saved first, then login runs. Both read the fields' current text rather
            // than any copy held by the view model.
            viewModel.saveEmail(email.text.toString())
            viewModel.login(email.text.toString(), password.text.toString())
        }

        findViewById<View>(R.id.login_forgot_password).setOnClickListener {
            // The link only reports the email and its focus. Opening the forgot-password screen
            // waits for a NavigateToForgotPasswordActivity event carrying the email.
            viewModel.onEmailFocusChanged(email.text.toString(), email.hasFocus())
        }

        viewModel.liveEvent.observe(this, EventObserver { onEvent(it) })
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the way back, so a returning screen
            // renders the flow's current state at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getViewStateFlow().collect { render(it) }
            }
        }
        if (savedInstanceState == null) {
            viewModel.retrieveCredentials()
        }
    }

    /**
     * A field is marked invalid only once something is typed in it.
     */
    private fun render(state: LoginViewModel.LoginViewState) {
        loginButton.isEnabled = state.loginButtonEnabled
        // For example, with isEmailValid false, the text "a@" shows the invalid-email error, while
        // an emptied field clears it although it is still invalid.
        email.error = if (state.isEmailValid || email.text.isEmpty()) null else getString(R.string.login_email_invalid)
        password.error = if (state.isPasswordValid || password.text.isEmpty()) null else getString(R.string.login_password_invalid)
    }

    /**
     * Events not listed fall to else and do nothing. Only ErrorState hides the spinner, so after a
     * loading event the navigation events leave it showing.
     */
    private fun onEvent(event: LoginEvent) {
        when (event) {
            LoginEvent.LoadingEvent, LoginEvent.AcceptingRewardsEvent -> showLoading(true)
            is LoginEvent.ErrorState -> {
                showLoading(false)
                // An error with no globalError still shows something: a bare Throwable, which is
                // not a CostaException, so it goes to the error dialog.
                showError(event.globalError?.throwable ?: Throwable())
            }
            is LoginEvent.SetEmail -> email.setText(event.email)
            is LoginEvent.FillUserCredentials -> {
                email.setText(event.email)
                event.password?.let { password.setText(it) }
            }
            // No credential store is wired to this screen, so a successful login goes straight on
            // to accepting shared rewards and routing.
            is LoginEvent.SaveCredentials -> viewModel.onRewardsAccepted()
            is LoginEvent.NavigateToDeeplink -> DestinationRouter().route(this, event.navigationDestination)
            LoginEvent.NavigateBackEvent -> finish()
            is LoginEvent.NavigateToForgotPasswordActivity ->
                startActivity(ForgotPasswordActivity.createIntent(this, event.email))
            else -> Unit
        }
    }

    private fun showLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // After loading ends, the button comes back only if the current state allows it. While
        // loading it stays off whatever the state says.
        loginButton.isEnabled = !loading && viewModel.getViewStateFlow().value.loginButtonEnabled
    }

    /** As the account screens show errors: a domain error through the global handler, any other in the error dialog. */
    private fun showError(throwable: Throwable) {
        if (throwable is CostaException) {
            globalErrorDisplayHelper.displayError(this, globalErrorHandler.toGlobalError(throwable))
        } else {
            // If the factory returns no dialog, the error is dropped without a message.
            globalErrorHandlerFactory.createErrorDialog(supportFragmentManager)?.showError(throwable)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
