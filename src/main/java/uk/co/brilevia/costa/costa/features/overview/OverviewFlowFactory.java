/*
 * Exposes a single OverviewFlowFactory through a provider. For each create call it asks
 * OverviewFlowProvider.createFlow for the factory that matches the given flow type.
 */
package uk.co.brilevia.costa.costa.features.overview;

import dagger.internal.InstanceFactory;

import app.di.overview.OverviewFlowProvider;

import javax.inject.Provider;

/**
 * Bridges OverviewFlowProvider to OverviewViewModelFactory.OverviewViewModelFactoryCreator; the flow type picks which
 * factory is built.
 */
public final class OverviewFlowFactory implements OverviewViewModelFactory.OverviewViewModelFactoryCreator {
  private final OverviewFlowProvider factory;

  OverviewFlowFactory(OverviewFlowProvider factory) {
    this.factory = factory;
  }

  public static Provider<OverviewViewModelFactory.OverviewViewModelFactoryCreator> create(
      OverviewFlowProvider factory) {
    return InstanceFactory.create(new OverviewFlowFactory(factory));
  }

  @Override
  public OverviewViewModelFactory create(OverviewFlowType type) {
    // The flow type is passed on unchanged with no null check, so the choice of factory rests
    // entirely with createFlow.
    return factory.createFlow(type);
  }
}
