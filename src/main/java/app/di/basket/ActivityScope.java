package app.di.basket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per activity's injector: the basket's store (basket3.BasketModule: "created in the
 * activity scope"), which the basket screen's view models share.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
