/*
 * Registers the injectors of the basket activity, the 3-D Secure page and the order history
 * fragment with dagger-android. It also adds the order history's view model, its history source
 * and the pre-order notification worker's factory. Each @ContributesAndroidInjector makes a
 * subcomponent of whichever component installs this module, so the modules listed on it exist only
 * in that screen's graph. The map and set entries declared here are inherited by all of those
 * subcomponents.
 */
package app.di.basket;

import androidx.lifecycle.ViewModel;

import app.cart2.GetOrderHistoryUseCase;
import app.orderhistory.OrderHistoryFragment;
import app.orderhistory.OrderHistoryViewModel;
import app.usecase.GetOrderHistory;

import basket3.BasketModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.payments.Payment3dsActivity;
import uk.co.brilevia.costa.costa.features.notification.workers.PreOrderNotificationWorker;
import workerfactory.ChildWorkerFactory;
import workerfactory.WorkerKey;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;

/**
 * The basket screen's injector: NewBasketActivity with its store graph (basket3's
 * modules and {@link BasketScreenModule}), one store per activity.
 */
@Module
public abstract class BasketBindings {

    @ActivityScope
    @ContributesAndroidInjector(modules = {BasketScreenModule.class, BasketModule.class, BasketContentModule.class})
    abstract NewBasketActivity contributeNewBasketActivity();

    /** The checkout's 3-D Secure page, started with its challenge page's address. */
    @ContributesAndroidInjector
    abstract Payment3dsActivity contributePayment3dsActivity();

    /** The order history (YourRewardsActivity's orders), whose orders open the placed-order screen. */
    @ContributesAndroidInjector(modules = OrderHistoryScreenModule.class)
    abstract OrderHistoryFragment contributeOrderHistoryFragment();

    /**
     * Adds OrderHistoryViewModel to the class-keyed ViewModel map, built through whatever binding
     * provides that class.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderHistoryViewModel.class)
    abstract ViewModel bindOrderHistoryViewModel(OrderHistoryViewModel viewModel);

    /**
     * Any request for the GetOrderHistory type receives GetOrderHistoryUseCase.
     */
    @Binds
    abstract GetOrderHistory bindGetOrderHistory(GetOrderHistoryUseCase getOrderHistoryUseCase);

    /** The pre-order's notification, which the basket queues for a placed pre-order (ShowOverviewSideEffect). */
    @Binds
    @IntoMap
    @WorkerKey(PreOrderNotificationWorker.class)
    abstract ChildWorkerFactory bindPreOrderNotificationWorkerFactory(PreOrderNotificationWorker.PreOrderWorkerFactory factory);
}
