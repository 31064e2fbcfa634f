/*
 * Orders Scope objects by String.compareTo on their scope URIs, which is case-sensitive; the
 * private constructor leaves INSTANCE as the only instance.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeNameComparator implements Comparator<Scope> {

    public static final ScopeNameComparator INSTANCE = new ScopeNameComparator();

    @Override
    public final int compare(Scope scope, Scope scope2) {
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }

    private ScopeNameComparator() {
    }
}
