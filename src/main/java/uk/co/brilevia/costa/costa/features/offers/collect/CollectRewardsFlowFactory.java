/*
 * Adapts a CollectRewardsFlow to CollectRewardsViewModelFactory.Factory. createFor forwards the
 * chosen offer and channel sets to createViewModelFactory and returns its result. create wraps one
 * adapter so the provider always gives back that same instance.
 */
package uk.co.brilevia.costa.costa.features.offers.collect;

import collectrewards.CollectRewardsFlow;

import app.obnotia.ChannelType;
import app.obnotia.OfferChoice;

import dagger.internal.InstanceFactory;

import java.util.Set;

import javax.inject.Provider;

public final class CollectRewardsFlowFactory implements CollectRewardsViewModelFactory.Factory {
  private final CollectRewardsFlow factory;

  CollectRewardsFlowFactory(CollectRewardsFlow factory) {
    this.factory = factory;
  }

  public static Provider<CollectRewardsViewModelFactory.Factory> create(CollectRewardsFlow factory) {
    return InstanceFactory.create(new CollectRewardsFlowFactory(factory));
  }

  @Override
  public CollectRewardsViewModelFactory createFor(Set<? extends OfferChoice> offerChoices,
      Set<? extends ChannelType> channelTypes) {
    // Neither set is checked or copied here, so empty or null sets reach CollectRewardsFlow as
    // given.
    return factory.createViewModelFactory(offerChoices, channelTypes);
  }
}
