/*
 * Produces the response-to-session-id mapper, which needs no dependencies. get() and newInstance
 * both build a new mapper on every call, while create() always returns one shared factory.
 */
package app.addcard;

public final class PaymentHelperFactory implements dagger.internal.Factory<WorldpayResponseToSessionIdMapper> {
  @Override
  public WorldpayResponseToSessionIdMapper get() {
    return newInstance();
  }

  public static PaymentHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static WorldpayResponseToSessionIdMapper newInstance() {
    return new WorldpayResponseToSessionIdMapper();
  }

  // Holds the shared factory, created on first use.
  private static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder once, when create() first touches it, so every thread
     * gets this same factory.
     */
    static final PaymentHelperFactory INSTANCE = new PaymentHelperFactory();

    static PaymentHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
