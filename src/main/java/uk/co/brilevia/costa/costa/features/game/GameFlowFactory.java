/*
 * Adapts a GameInstanceFactory to GameViewModelFactory.Factory. Each create call passes the game
 * data and free-spin flag straight to createGame and returns its result unchanged.
 */
package uk.co.brilevia.costa.costa.features.game;

import dagger.internal.InstanceFactory;

import app.di.game.GameInstanceFactory;

import uk.co.renmerex.coremodule.loyalty.model.GameData;

import javax.inject.Provider;

public final class GameFlowFactory implements GameViewModelFactory.Factory {
  private final GameInstanceFactory factory;

  GameFlowFactory(GameInstanceFactory factory) {
    this.factory = factory;
  }

  public static Provider<GameViewModelFactory.Factory> create(GameInstanceFactory factory) {
    // The single adapter is wrapped so that every get on the provider returns that same object.
    return InstanceFactory.create(new GameFlowFactory(factory));
  }

  @Override
  public GameViewModelFactory create(GameData gameInfo, boolean isFreeSpin) {
    return factory.createGame(gameInfo, isFreeSpin);
  }
}
