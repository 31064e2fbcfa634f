/*
 * Dagger AndroidInjector for HomeRewardsFragment, with a nested AndroidInjector.Factory that
 * creates it.
 */
package app.offers.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment;

public interface HomeRewardsComponent extends AndroidInjector<HomeRewardsFragment> {

    interface HomeRewardsComponentBuilder extends AndroidInjector.Factory<HomeRewardsFragment> {
    }
}
