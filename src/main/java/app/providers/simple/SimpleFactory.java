/*
 * Dagger factory with no dependencies: each get() or create() call returns a new
 * EventPriorityMapper, while getInstance() hands out one shared factory, made when its holder
 * class first initialises.
 */
package app.providers.simple;

import dagger.internal.Factory;

public final class SimpleFactory implements Factory<EventPriorityMapper> {

  // Holds the shared instance, created on first access.
  private static final class SingletonHolder {
    private static final SimpleFactory instance = new SimpleFactory();

    static SimpleFactory getInstance() {
      return instance;
    }
  }

  public static SimpleFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static EventPriorityMapper create() {
    return new EventPriorityMapper();
  }

  @Override
  public EventPriorityMapper get() {
    return create();
  }
}
