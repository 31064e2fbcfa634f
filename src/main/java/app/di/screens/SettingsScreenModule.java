/*
 * Provides SettingsFragment's subcomponent with the settings view model and the helpers only it
 * uses. The version name is read from the PackageManager and paired with the injected build
 * number. Both, with the injected navigation, store config and a ClipboardHelper built here, go
 * into SettingsViewModel. The view model reaches consumers through the component's multibound
 * ViewModel map under its class key.
 */
package app.di.screens;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModel;

import javax.inject.Named;

import app.clipboard.ClipboardHelper;
import app.di.basket4.LocalStorageReader;
import app.di.providers.LogoutHandler;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.store.StoreProvider;
import app.text2.TextSupplier;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import settingsdomain.GetSettingDataUseCase;
import settingsdomain.SettingsNavigation;
import uk.co.renmerex.settingsmodule.settings.SettingsViewModel;

/**
 * The account tab's settings screen (SettingsFragment's injector module): its view model, entered
 * into the view-model map of the fragment's own component (the view-model factory is unscoped, so
 * Dagger builds it again there with this entry), and what only it uses. Its
 * {@link SettingsNavigation} is HomeActivity's {@link SettingsNavigator}, as
 * {@link ProfileScreenProvider} builds it.
 */
@Module
public abstract class SettingsScreenModule {

    /** AppModule's provideGetFirstNameUseCase. */

    @Provides
    static ClipboardHelper provideClipboardHelper(Context context, StringProvider stringProvider,
            @Named("sdkVersion") int sdkVersion) {
        // Unscoped, so each injection builds a new helper over the graph's Context, StringProvider
        // and sdkVersion.
        return new ClipboardHelper(context, stringProvider, sdkVersion);
    }

    /** The installed package's version name, as the settings screen shows it beside the build number. */
    @Provides
    @Named("versionName")
    static String provideVersionName(Context context) {
        // The package looked up is the running app's own, and flags 0 asks for no extra package
        // details.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so it is wrapped in an unchecked exception.
            // Injection then fails outright instead of supplying a null or made-up version name.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Contributes this view model to the component's map keyed by SettingsViewModel.class. The
     * method is unscoped, so every lookup through the map builds a new view model, and keeping one
     * across configuration changes rests on the ViewModelStore, not on Dagger.
     */
    @Provides
    @IntoMap
    @ClassKey(SettingsViewModel.class)
    static ViewModel provideSettingsViewModel(@Named("versionName") String versionName,
            @Named("buildNumber") int versionCode, StoreProvider configManager, LogoutHandler logout,
            Schedulers schedulersProvider, GetSettingDataUseCase getSettingDataUseCase,
            SettingsNavigation settingsNavigation, TextSupplier getFirstNameUseCase,
            ClipboardHelper saveToClipboardUseCase) {
        // The parameter names differ from their types (StoreProvider as configManager,
        // TextSupplier as getFirstNameUseCase). The constructor is positional, so any change here
        // must keep SettingsViewModel's argument order, with versionName before versionCode.
        return new SettingsViewModel(versionName, versionCode, configManager, logout, schedulersProvider,
                getSettingDataUseCase, settingsNavigation, getFirstNameUseCase, saveToClipboardUseCase);
    }
}
