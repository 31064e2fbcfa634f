/*
 * Holds two module-only String factories: the outer one yields AppModule.provideBaseUrl and the
 * nested one yields getAcceptRewardVouchersWorkerName. Both route get() through a static provide
 * so the null check sits in one place, and neither keeps the string between calls.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {
  private final AppModule module;

  public BaseUrlProvider(AppModule module) {
    this.module = module;
  }

  public static BaseUrlProvider create(AppModule module) {
    return new BaseUrlProvider(module);
  }

  public static String provide(AppModule module) {
    // Throws NullPointerException if provideBaseUrl returns null, so injected code never receives
    // a null URL string.
    return Preconditions.checkNotNullFromProvides(module.provideBaseUrl());
  }

  @Override
  public String get() {
    return provide(module);
  }

  /**
   * Depends only on the module; there is no Provider input.
   */
  public static final class AcceptRewardVouchersWorkerNameProvider implements Factory<String> {
    /**
     * Named component, but it holds the same AppModule the constructor receives, and get() reads
     * it on every call.
     */
    private final AppModule component;

    public AcceptRewardVouchersWorkerNameProvider(AppModule module) {
      this.component = module;
    }

    public static AcceptRewardVouchersWorkerNameProvider create(AppModule module) {
      return new AcceptRewardVouchersWorkerNameProvider(module);
    }

    /**
     * The returned string is the module's getAcceptRewardVouchersWorkerName, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static String provide(AppModule module) {
      return Preconditions.checkNotNullFromProvides(module.getAcceptRewardVouchersWorkerName());
    }

    @Override
    public String get() {
      return provide(this.component);
    }
  }
}
