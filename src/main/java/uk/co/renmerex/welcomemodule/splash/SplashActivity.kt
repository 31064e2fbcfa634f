/*
 * Launch screen that first checks the device locale against remote-config values and may switch
 * the app locales and restart. It then starts analytics, subscribes to the view model and requests
 * remote config. When config arrives, the view model picks a launch route, and the destination it
 * emits is passed to the injected navigator. Injection must run before any injected field or the
 * view model is touched.
 */
package uk.co.renmerex.welcomemodule.splash

import analytics.Analytics2 as Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import dagger.android.AndroidInjection as ActivityInjector
import app.splash.DestinationNavigator
import app.splash.RemoteConfigValues
import app.splash.SplashViewModel
import usecase.RestartApplicationUseCase
import java.util.Locale
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject
    internal lateinit var uxAnalytics: Analytics

    @Inject
    internal lateinit var splashNavigation: DestinationNavigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var restartApplicationUseCase: RestartApplicationUseCase

    @Inject
    internal lateinit var localeConstants: RemoteConfigValues

    private val viewModel by viewModels<SplashViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every injected field is lateinit, and the view model's factory comes from injection, so
        // this must come before the locale check and observers.
        ActivityInjector.inject(this)
        restartIfLocaleUnsupported()
        uxAnalytics.init()
        // Observers are registered before the fetch so the config result and the resulting
        // destination are handled once posted.
        observeViewModel()

        viewModel.fetchRemoteConfig()
    }

    private fun restartIfLocaleUnsupported() {
        val lang = Locale.getDefault()
        // The whole language tag, such as en-GB, is matched against the configured items.
        if (localeConstants.items.contains(lang.toLanguageTag()).not()) {
            // Falls back to the configured application locales when the device locale is not supported
            val skipLang = LocaleListCompat.forLanguageTags(localeConstants.title)
            // Application locales are set before the restart so the relaunched process starts in
            // the configured locale.
            AppCompatDelegate.setApplicationLocales(skipLang)
            restartApplicationUseCase.execute(this)
        }
    }

    private fun observeViewModel() {
        // Each config emission asks the view model to decide the launch route, with this activity
        // passed in.
        viewModel.remoteConfig.observe(this) { viewModel.routeOnLaunch(this) }

        viewModel.destination.observe(this) { destination ->
            splashNavigation.navigate(destination)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }
}
