/*
 * Dagger Android injector contract for BasketSectionFragment, created through its nested
 * AndroidInjector.Factory Builder.
 */
package basket3;

import dagger.android.AndroidInjector;
import screens.BasketSectionFragment;

public interface BasketSectionFragmentSubcomponent extends AndroidInjector<BasketSectionFragment> {

    public interface Builder extends AndroidInjector.Factory<BasketSectionFragment> {
    }
}
