/*
 * Checked exception whose message always reports that a supplied token was null.
 */
package uk.co.brilevia.costa.costa.common.localstorage;

public class NullTokenException  extends Exception{
    public NullTokenException() {
        super("Provided token is null");
    }
}
