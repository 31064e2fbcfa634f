/*
 * Shows the welcome layout and pairs it with an injected presenter. The login, register and
 * forgot-password taps are exposed as click streams that the presenter observes. The presenter
 * then calls back the open methods to start the matching screens. The binding is inflated before
 * attach, so the streams can be built when the presenter first reads them. The presenter is
 * detached in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.common.rx.view.clicks
import uk.co.brilevia.costa.costa.common.ui.setupToolbar
import uk.co.brilevia.costa.costa.databinding.ActivityWelcomeBinding
import uk.co.brilevia.costa.costa.features.coffeeclubcard.CoffeeClubCardActivity
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordActivity

class WelcomeActivity : DaggerAppCompatActivity(), WelcomePresenter.WelcomeView {

    @Inject
    lateinit var presenter: WelcomePresenter
    lateinit var binding: ActivityWelcomeBinding

    /**
     * Each stream is built lazily on first read, from the binding that is assigned in onCreate.
     * Reading one before that point throws, because the lateinit binding is still unset.
     */
    override val loginClicked: Observable<Unit> by lazy { binding.welcomeLoginButton.clicks() }
    override val registerClicked: Observable<Unit> by lazy {
        binding.welcomeRegisterButton.clicks()
    }
    override val forgotPasswordClicked: Observable<Unit> by lazy {
        binding.welcomeForgotPasswordTextView.clicks()
    }

    override fun openRegisterScreen(shouldUseSkipSubHeader: Boolean) {
        startActivity(CoffeeClubCardActivity.createIntent(this, shouldUseSkipSubHeader))
    }

    override fun openLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun openForgotPasswordScreen() {
        startActivity(ForgotPasswordActivity.createIntent(this, ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Attach comes after setContentView, so the lazy click streams find an inflated binding
        // when the presenter reads them.
        presenter.attach(this)

        binding.apply {
            root.setupToolbar(this@WelcomeActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
    }
}
