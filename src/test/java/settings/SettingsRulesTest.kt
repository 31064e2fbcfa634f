/*
 * Builds SettingsViewModel by hand from real preference stores, a real logout handler and remote
 * config defaults. Every scheduler is set to trampoline, so each step finishes before the call
 * returns. Navigation is a dynamic proxy that records the name of each method called into visited,
 * so tests check where a row led by comparing names. The three tests cover the rows built from the
 * session, a successful logout, and a logout that fails when a clearable throws.
 */
package settings

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.clipboard.ClipboardHelper
import app.di.basket4.LocalStorageReader
import app.di.prefs.TokenPreferences
import app.di.prefs.UserSessionPrefs
import app.di.providers.LogoutHandler
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.schedulers.Schedulers
import app.serialisation.ModelSerialiser
import app.store.RemoteConfigStoreProvider
import app.store2.Clearable
import app.provider.UpdateExperienceMapper
import app.provider.UpdateExperienceParser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers.trampoline
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.ui.SettingsItem
import settingsdomain.GetSettingDataUseCase
import settingsdomain.SettingsNavigation
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.settingsmodule.settings.SettingsViewModel
import uk.co.renmerex.settingsmodule.settings.SettingsViewModel.SettingsEffect

/** The settings screen's rules: its rows from the session, where a row leads, and logout's two ends. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val moshi = Moshi.Builder().build()
    /**
     * Uses its own preference files, separate from the app's, so these tests read only what they
     * write.
     */
    private val session = UserSessionPrefs(ModelSerialiser(moshi), context.getSharedPreferences("settings-rules", Context.MODE_PRIVATE))
    private val tokens = TokenPreferences(context.getSharedPreferences("settings-tokens", Context.MODE_PRIVATE), TokenContentAdapter(moshi))
    /**
     * Filled by the navigation proxy in call order; it stays empty when nothing navigates.
     */
    private val visited = mutableListOf<String>()

    private fun viewModel(vararg clearables: Clearable): SettingsViewModel {
        val remoteConfig = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(app.R.xml.remote_config_defaults) }
        // Trampoline runs work on the calling thread, so state and effects are set by the time
        // onItemClick or performLogout returns.
        val schedulers = object : Schedulers {
            override fun mainThread2() = trampoline()
            override fun computation2() = trampoline()
            override fun single2() = trampoline()
            override fun io2() = trampoline()
        }
        // Each call on the interface appends the method's name and does nothing else.
        val navigation = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsNavigation::class.java)) { _, method, _ ->
            visited += method.name
        } as SettingsNavigation
        return SettingsViewModel(
            "4.48.1", 25995,
            RemoteConfigStoreProvider(remoteConfig, UpdateExperienceParser(), UpdateExperienceMapper(25995, 35)),
            LogoutHandler(tokens, session, clearables.toSet()), schedulers, GetSettingDataUseCase(session), navigation,
            LocalStorageReader(session), ClipboardHelper(context, StringProvider(context), 35),
        )
    }

    @Test
    fun rowsShowTheSessionsNameAndCardAndLeadToTheirScreens() {
        session.firstName = "Ada"
        session.cardNumber = "6330 1234"
        val viewModel = viewModel()
        val state = viewModel.state.value
        assertEquals("Ada", state.displayName)
        // The card row comes first and logout last, labelled with the version name and code passed
        // in above.
        assertEquals(SettingsItem.CardNumber("6330 1234"), state.settingsItemsList.first())
        assertEquals(SettingsItem.LogoutItem("4.48.1 (25995)"), state.settingsItemsList.last())

        viewModel.onItemClick(SettingsItem.SettingsCardItem(ErrorCodes.paymentCards), null)
        viewModel.onItemClick(SettingsItem.SettingsCardItem(ErrorCodes.account), null)
        assertEquals(listOf("navigateToPaymentCards", "navigateToAccount"), visited)
        // The card row copies its number to the clipboard, so the clip holds exactly that number.
        viewModel.onItemClick(state.settingsItemsList.first(), null)
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("6330 1234", clip.getItemAt(0).text.toString())
    }

    @Test
    fun logoutClearsTheSessionThenGoesToWelcome() {
        tokens.saveToken(Token.ContentToken("2099-01-01T00:00:00Z", "token-1"))
        session.email = "ada@example.com"
        val viewModel = viewModel()
        // Pressing the logout row sets the dialog effect; the clearing itself happens in
        // performLogout.
        viewModel.onItemClick(SettingsItem.LogoutItem("4.48.1 (25995)"), null)
        assertEquals(SettingsEffect.LogoutDialogShown, viewModel.logoutProgress.value)

        viewModel.performLogout()
        assertNull(tokens.getToken())
        // A cleared email reads back as an empty string, not null.
        assertEquals("", session.email)
        assertEquals(listOf("navigateToWelcome"), visited)
        assertEquals(SettingsEffect.ShowLogoutProgress(false), viewModel.logoutProgress.value)
    }

    @Test
    fun aFailedLogoutShowsTheErrorAndStaysOnSettings() {
        val viewModel = viewModel(object : Clearable {
            // clear() throws, so the logout chain fails and never reaches navigation.
            override fun clear() = throw IOException("disk full")
        })
        val effects = mutableListOf<SettingsEffect>()
        // observeForever records every value set, whereas reading logoutProgress.value would give
        // only the last one.
        viewModel.logoutProgress.observeForever { effects += it }
        viewModel.performLogout()
        // The screen observes each effect as it is set: the error comes after the spinner stops.
        val error = effects.indexOfFirst { it is SettingsEffect.ShowError && it.throwable is IOException }
        // error > 0 also requires that some effect came before the error.
        assertTrue(error > 0 && effects[error - 1] == SettingsEffect.ShowLogoutProgress(false))
        assertEquals(emptyList<String>(), visited)
    }
}
