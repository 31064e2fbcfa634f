/*
 * Registers the contactless express activity and its five fragments with dagger-android and adds
 * their six view models to the class-keyed ViewModel map. It also provides the two API types the
 * flow uses. app.loyalty.inject.ContactlessExpressApi is bound to ContactlessApiImpl. The imported
 * app.contactless3.ContactlessExpressApi is a Retrofit service created over the OkHttpClient
 * qualified as express.
 */
package app.di.contactless;

import javax.inject.Named;

import androidx.lifecycle.ViewModel;
import app.config.ServiceUrls;
import app.contactless.ContactlessViewModel;
import app.contactless.customisation.ContactlessCustomisationViewModel;
import app.contactless.data.ContactlessApiImpl;
import app.contactless3.ContactlessExpressApi;
import app.contactless4.ContactlessPlaceOrderViewModel;
import cache2.VersionCacheKey;
import com.squareup.moshi.Moshi;
import contactless.ContactlessPlaceCupConfirmViewModel;
import contactlesserror.ContactlessErrorViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessActivity;
import uk.co.brilevia.costa.costa.features.contactlessexpress.customisation.ContactlessCustomisationFragment;
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessErrorFragment;
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuFragment;
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuViewModel;
import uk.co.brilevia.costa.costa.features.contactlessexpress.placecupconfirm.ContactlessPlaceCupConfirmFragment;
import uk.co.brilevia.costa.costa.features.contactlessexpress.placeorder.ContactlessPlaceOrderFragment;

/**
 * Contactless express: its screens' injectors and view models, the machines' service (over the
 * express client, ExpressModule's) and the menu images' cache key.
 */
@Module
public abstract class ContactlessBindings {

    /**
     * None of these injectors lists modules, so each resolves against the graph this module is
     * installed in.
     */
    @ContributesAndroidInjector
    abstract ContactlessActivity contributeContactlessActivity();

    @ContributesAndroidInjector
    abstract ContactlessMenuFragment contributeContactlessMenuFragment();

    @ContributesAndroidInjector
    abstract ContactlessCustomisationFragment contributeContactlessCustomisationFragment();

    @ContributesAndroidInjector
    abstract ContactlessPlaceCupConfirmFragment contributeContactlessPlaceCupConfirmFragment();

    @ContributesAndroidInjector
    abstract ContactlessPlaceOrderFragment contributeContactlessPlaceOrderFragment();

    @ContributesAndroidInjector
    abstract ContactlessErrorFragment contributeContactlessErrorFragment();

    /**
     * Each view model entry delegates to that class's own binding and is filed under its class
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactlessViewModel.class)
    abstract ViewModel bindContactlessViewModel(ContactlessViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactlessMenuViewModel.class)
    abstract ViewModel bindContactlessMenuViewModel(ContactlessMenuViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactlessCustomisationViewModel.class)
    abstract ViewModel bindContactlessCustomisationViewModel(ContactlessCustomisationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactlessPlaceCupConfirmViewModel.class)
    abstract ViewModel bindContactlessPlaceCupConfirmViewModel(ContactlessPlaceCupConfirmViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactlessPlaceOrderViewModel.class)
    abstract ViewModel bindContactlessPlaceOrderViewModel(ContactlessPlaceOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactlessErrorViewModel.class)
    abstract ViewModel bindContactlessErrorViewModel(ContactlessErrorViewModel viewModel);

    /**
     * Both API types have the simple name ContactlessExpressApi. This one is written fully
     * qualified because the import names the app.contactless3 type. Requests for this loyalty type
     * receive ContactlessApiImpl.
     */
    @Binds
    abstract app.loyalty.inject.ContactlessExpressApi bindContactlessExpressApi(ContactlessApiImpl api);

    /**
     * The qualifier must match the one on the OkHttpClient binding exactly; an unqualified
     * OkHttpClient does not satisfy it.
     */
    @Provides
    static ContactlessExpressApi provideContactlessService(@Named("express") OkHttpClient client, ServiceUrls config, Moshi moshi) {
        // Unscoped, so each injection builds a new Retrofit and service proxy over the same
        // injected client. Request and response bodies are converted by the graph's Moshi
        // instance.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(ContactlessExpressApi.class);
    }

    /**
     * A new VersionCacheKey on every injection; nothing here shares one between users.
     */
    @Provides
    static VersionCacheKey provideVersionCacheKey() {
        return new VersionCacheKey();
    }
}
