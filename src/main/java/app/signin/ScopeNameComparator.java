package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by the natural String order of their scope URIs; a null scope or URI throws.
 */
public final class ScopeNameComparator implements Comparator<Scope> {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ScopeNameComparator INSTANCE = new ScopeNameComparator();

    @Override
    public final int compare(Scope scope, Scope scope2) {
        Scope obj = scope;
        Scope obj2 = scope2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return obj.getScopeUri().compareTo(obj2.getScopeUri());
    }

    private ScopeNameComparator() {
    }
}
