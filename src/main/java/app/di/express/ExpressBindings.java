/*
 * A Dagger module that includes ExpressModule, so installing it brings that module's bindings
 * along. It adds two activity injectors, a ViewModel map entry and a worker-factory map entry
 * keyed by the worker's class.
 */
package app.di.express;

import androidx.lifecycle.ViewModel;

import app.di4.ExpressModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import expressconfirmation.ExpressConfirmationViewModel;
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorker;
import uk.co.brilevia.costa.costa.features.express.confirmation.ExpressConfirmationActivity;
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity;
import workerfactory.ChildWorkerFactory;
import workerfactory.WorkerKey;

/** The express part's screens, view models and worker (ExpressModule holds their graph). */
@Module(includes = ExpressModule.class)
public abstract class ExpressBindings {

    @ContributesAndroidInjector
    abstract ExpressCodeScanActivity contributeExpressCodeScanActivity();

    @ContributesAndroidInjector
    abstract ExpressConfirmationActivity contributeExpressConfirmationActivity();

    @Binds
    @IntoMap
    @ClassKey(ExpressConfirmationViewModel.class)
    abstract ViewModel bindExpressConfirmationViewModel(ExpressConfirmationViewModel viewModel);

    /**
     * Enters the worker's factory into the ChildWorkerFactory map under BelnoVioCodeWorker's
     * class; BelnoVioCodeWorker.Factory must be bindable and must implement ChildWorkerFactory for
     * this to compile.
     */
    @Binds
    @IntoMap
    @WorkerKey(BelnoVioCodeWorker.class)
    abstract ChildWorkerFactory bindBelnoVioCodeWorkerFactory(BelnoVioCodeWorker.Factory factory);
}
