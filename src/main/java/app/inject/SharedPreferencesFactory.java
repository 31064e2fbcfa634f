/*
 * Supplies SharedPreferences from AppModule.provideTokenSharedPreferences, using a Context
 * obtained from the provider, and fails on a null result.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule component;

  private final Provider<Context> provider;

  public SharedPreferencesFactory(AppModule component, Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static SharedPreferencesFactory create(AppModule component,
      Provider<Context> provider) {
    return new SharedPreferencesFactory(component, provider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule component,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideTokenSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested on every call, and the factory stores only the provider, not the
    // Context.
    return provideSharedPreferences(component, provider.get());
  }
}
