package app.di;

import androidx.work.ListenableWorker;

import java.util.Map;

import app.di.screens.HomeScreenModule;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.Multibinds;
import uk.co.brilevia.costa.costa.features.home.HomeActivity;
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity;
import workerfactory.ChildWorkerFactory;

/**
 * The dagger-android injector bindings: one {@code @ContributesAndroidInjector} method for each
 * activity, fragment and service as it enters the build, each with its own per-screen modules;
 * and the map of worker factories, one {@code @Binds @IntoMap @ClassKey(Worker.class)} entry for
 * each worker as it enters.
 */
@Module
public abstract class AndroidBindings {

    /** Declared so that the map exists while no worker is bound yet. */
    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, ChildWorkerFactory> workerFactories();

    @ContributesAndroidInjector(modules = HomeScreenModule.class)
    abstract HomeActivity contributeHomeActivity();
    @ContributesAndroidInjector
    abstract ForceUpdateActivity contributeForceUpdateActivity();
    @ContributesAndroidInjector
    abstract devsettings.DevSettingsActivity contributeDevSettingsActivity();
    @ContributesAndroidInjector
    abstract app.qrcode.QrCodeActivity contributeQrCodeActivity();
}
