/*
 * Produces a StringProvider3 via AppModule.provideGetRewardsClaimTextUseCase from a ThirdTextLabel
 * supplied by the provider, with a null check on the result.
 */
package app.inject;

import actions.StringProvider3;
import app.features.ThirdTextLabel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RewardsClaimTextFactory implements Factory<StringProvider3> {
  private final AppModule component;

  private final Provider<ThirdTextLabel> provider;

  public RewardsClaimTextFactory(AppModule component, Provider<ThirdTextLabel> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RewardsClaimTextFactory create(AppModule component, Provider<ThirdTextLabel> provider) {
    return new RewardsClaimTextFactory(component, provider);
  }

  public static StringProvider3 provideRewardsClaimText(AppModule component, ThirdTextLabel label) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(component.provideGetRewardsClaimTextUseCase(label));
  }

  @Override
  public StringProvider3 get() {
    // The label is fetched on each call, and nothing is kept between calls.
    return provideRewardsClaimText(component, provider.get());
  }
}
