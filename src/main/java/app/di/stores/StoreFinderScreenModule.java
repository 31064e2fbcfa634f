/*
 * Provides StoreFinderFragment's subcomponent with a new list adapter and a new diff callback per
 * injection, the fixed region code for place searches and the string resource id of the Places
 * key.
 */
package app.di.stores;

import dagger.Module;
import dagger.Provides;
import storefinder.FinderPresentationDiffCallback;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.storefindermodule.storefinder.presentation.PriteBexAdapter;

/**
 * StoreFinderFragment's own collaborators: its list adapters, the country place searches are
 * limited to and the Places key's string resource.
 */
@Module
public final class StoreFinderScreenModule {

    /**
     * All providers are static, so this constructor only keeps the class from being instantiated.
     */
    private StoreFinderScreenModule() {
    }

    @Provides
    static PriteBexAdapter providePriteBexAdapter() {
        return new PriteBexAdapter();
    }

    @Provides
    static FinderPresentationDiffCallback provideFinderPresentationDiffCallback() {
        return new FinderPresentationDiffCallback();
    }

    /** The store locator's country: the stand-in's and the query's stores are in the UK. */
    @Provides
    static String provideCountryIsoForResult() {
        // An ISO 3166-1 alpha-2 code. As an unqualified String it is the only plain String binding
        // this component can hold; a second one would be a duplicate binding.
        return "GB";
    }

    @Provides
    static int providePlacesApiKeyResId() {
        // This is the resource id, not the key itself, so whoever consumes it must resolve it
        // through getString. As an unqualified int it must remain the component's only plain int
        // binding.
        return R.string.places_api_key;
    }
}
