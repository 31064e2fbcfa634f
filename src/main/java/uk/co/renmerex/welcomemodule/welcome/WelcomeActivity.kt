/*
 * Shows the welcome screen, choosing between two layouts by market, wiring their buttons to a view
 * model and turning the view model's events and state into navigation and view changes. Binding
 * wraps whichever layout was inflated behind nullable fields, so views missing from the chosen
 * layout are skipped rather than failing. Clicks run through Rx subscriptions held in one
 * CompositeDisposable. Navigation events arrive through LiveData, view state through a coroutine,
 * and auth results from the navigation object. onCreate must assign binding before the observers
 * start, because every handler reads it.
 */
package uk.co.renmerex.welcomemodule.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.base.BaseActivity
import app.clicks.debouncedClicks
import app.errors.GlobalErrorHandlerFactory
import app.origin.GetOriginApp
import app.origin.Market
import app.resources4.ErrorCodes
import app.resources.InsetsHelper
import app.ui.binding.ActionPanelBinding
import app.ui.binding.CarouselBinding
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.renmerex.welcomemodule.welcome.WelcomeViewModel.NavigationEvent
import welcomeflow.WelcomeActions as WelcomeNavigation

class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var navigation: WelcomeNavigation

    @Inject
    lateinit var getOriginApp: GetOriginApp

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * Assigned in onCreate, and read by every observer and click handler, so any access before
     * createBinding runs throws.
     */
    lateinit var binding: Binding

    private val disposables = CompositeDisposable()

    /**
     * Built lazily with the injected factory on first access, so injection must finish before any
     * click or observer touches viewModel.
     */
    private val viewModel: WelcomeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks Play services to prompt for an install or update if needed; the result is not
        // awaited and setup carries on.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        binding = createBinding()
        setContentView(binding.root)
        binding.root?.let {
            InsetsHelper.applyInsets(it, this@WelcomeActivity)
        }
        with(binding) {
            // Both primaryButton and secondaryButton start sign-in, so either layout offers it.
            bindClick(primaryButton) {
                viewModel.onSignInClicked()
            }
            bindClick(secondaryButton) {
                viewModel.onSignInClicked()
            }
            bindClick(septenaryButton) {
                viewModel.onSocialOptionClicked(SocialOption.GoogleOption)
            }
            bindClick(senaryButton) {
                viewModel.onSocialOptionClicked(SocialOption.FacebookOption)
            }
            bindClick(tertiaryButton) {
                viewModel.onSocialOptionClicked(SocialOption.AppleOption)
            }
            bindClick(quaternaryButton) {
                viewModel.onRegisterClicked()
            }
            bindClick(quinaryButton) {
                viewModel.onRegisterClicked()
            }
            // backgroundImage exists only in the UK layout. Its visibility is driven by
            // isDevSettingsButtonVisible through setLegalText.
            bindClick(backgroundImage) {
                viewModel.onBackClicked()
            }
        }
        // Observers are attached after the clicks are bound, so the first state or event already
        // finds the views wired.
        observeNavigation()
        observeViewState()
        observeEvents()
        globalErrorHandlerFactory.attach(this.supportFragmentManager)
    }

    override fun onDestroy() {
        // Clearing disposes every click subscription before the activity goes, so no callback
        // reaches a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * For example, Market.UK inflates ActionPanelBinding. Any other market inflates
     * CarouselBinding, which leaves backgroundImage null.
     */
    private fun createBinding(): Binding = when (getOriginApp()) {
        Market.UK -> Binding(ukBinding = ActionPanelBinding.inflate(layoutInflater))
        else -> Binding(cexBinding = CarouselBinding.inflate(layoutInflater))
    }

    private fun showContent() {
        // In the UK layout lottieView and container are null, so these three calls do nothing
        // there.
        binding.lottieView?.lottieAnimation?.cancelAnimation()
        binding.lottieView?.root?.visibility = View.GONE
        binding.container?.visibility = View.VISIBLE
    }

    private fun observeEvents() {
        // Events are tied to this activity's lifecycle. Idle is ignored, and each navigation
        // variant maps to one navigation call.
        viewModel.navigation.observe(this) { event ->
            when (event) {
                is NavigationEvent.Navigation.NavigateToSocialScreen -> onEffect(event.socialOption)
                is NavigationEvent.Navigation.NavigateToRegisterScreen -> onLoadingChanged(event.shouldUseSkipSubHeader)
                NavigationEvent.Navigation.NavigateToAlternate -> onBackClicked()
                NavigationEvent.Navigation.NavigateForward -> onNextClicked()
                NavigationEvent.Idle -> Unit
            }
        }
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops, so views are not updated while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    setLegalText(state.isDevSettingsButtonVisible)
                    // The legal panel and cexBinding are shown mutually exclusively on
                    // isSocialSignInSupported.
                    binding.legalBinding?.root?.visibility = if (state.isSocialSignInSupported) View.VISIBLE else View.GONE
                    binding.cexBinding?.root?.visibility = if (state.isSocialSignInSupported) View.GONE else View.VISIBLE
                    if (state.isSocialSignInSupported) {
                        val spannableString = SpannableString(getString(ErrorCodes.signInLinkText))
                        // Spans the whole text, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
                        // text added at either edge from being underlined.
                        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // buttonFour is also Binding.secondaryButton, so the underlined text lands
                        // on a sign-in button.
                        binding.legalBinding?.buttonFour?.text = spannableString
                    }
                }
            }
        }
    }

    private fun onNextClicked() {
        navigation.openDevSettings()
    }

    private fun onBackClicked() {
        navigation.openLogin()
    }

    private fun onLoadingChanged(loading: Boolean) {
        // The shouldUseSkipSubHeader value from the register event is passed on here as the
        // loading flag.
        navigation.openRegistration(lifecycleScope, loading)
    }

    private fun onEffect(option: SocialOption) {
        navigation.socialLogin(option)
    }

    /**
     * A null view yields null and creates no subscription, so buttons absent from the current
     * layout stay unbound.
     */
    private fun bindClick(view: View?, callback: () -> Unit) = view?.let {
        disposables.add(it.debouncedClicks().subscribe { callback() })
    }

    private fun observeNavigation() {
        with(navigation) {
            // If authResult() returns null nothing is observed. Each result first reveals the
            // content, and only AuthFailure also opens an error dialog.
            authResult()?.observe(this@WelcomeActivity, { result ->
                showContent()
                when (result) {
                    is AuthResult.AuthFailure -> {
                        // When createErrorDialog returns null, no error is shown.
                        globalErrorHandlerFactory.createErrorDialog(supportFragmentManager)?.showError(result.exception)
                    }
                }
            })
        }
    }

    private fun setLegalText(visible: Boolean) {
        binding.backgroundImage?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, WelcomeActivity::class.java)
    }

    /**
     * Each shared field takes the UK view first and falls back to the carousel view, so exactly
     * one source supplies it.
     */
    inner class Binding(ukBinding: ActionPanelBinding? = null, cexBinding: CarouselBinding? = null) {
        // Shared Elements
        val root = ukBinding?.root ?: cexBinding?.root
        val primaryButton = ukBinding?.primaryButton ?: cexBinding?.header?.primaryButton
        /**
         * quaternaryButton is the layouts' secondaryButton, and onCreate binds it to registration.
         */
        val quaternaryButton = ukBinding?.secondaryButton ?: cexBinding?.header?.secondaryButton

        // UK Specific
        val backgroundImage = ukBinding?.centerIcon

        // CEX Specific
        val cexBinding = cexBinding?.header
        val legalBinding = cexBinding?.footer
        val lottieView = cexBinding?.cardList
        val container = cexBinding?.layoutRoot

        // Legal
        val secondaryButton = legalBinding?.buttonFour
        val septenaryButton = legalBinding?.buttonThree
        val senaryButton = legalBinding?.buttonTwo
        val tertiaryButton = legalBinding?.buttonOne
        val quinaryButton = legalBinding?.buttonFive
    }
}
