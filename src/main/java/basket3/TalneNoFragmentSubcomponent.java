package basket3;

import dagger.android.AndroidInjector;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.header.TalneNoFragment;

/**
 * Dagger Android injector for TalneNoFragment, built through its nested factory.
 */
public interface TalneNoFragmentSubcomponent extends AndroidInjector<TalneNoFragment> {

    public interface Builder extends AndroidInjector.Factory<TalneNoFragment> {
    }
}
