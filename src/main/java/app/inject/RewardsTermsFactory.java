/*
 * Offers only a static method that passes a FourthTextLabel to
 * AppModule.provideGetRewardsTermsAndConditionsUseCase and rejects null. The class is abstract, so
 * it cannot be instantiated directly.
 */
package app.inject;

import actions.StringProvider4;
import app.features.FourthTextLabel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RewardsTermsFactory implements Factory<StringProvider4> {
  public static StringProvider4 provideRewardsTerms(AppModule component, FourthTextLabel label) {
    return Preconditions.checkNotNullFromProvides(component.provideGetRewardsTermsAndConditionsUseCase(label));
  }
}
