/*
 * Result pairing a Google sign-in account with the request Status; getStatus satisfies the Result
 * interface, and getSignInAccount returns the account held.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class SignInResult implements Result {

    private GoogleSignInAccount account;
    private Status status;

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
