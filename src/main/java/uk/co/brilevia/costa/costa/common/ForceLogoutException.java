/*
 * Checked exception that carries only a message, which it passes to Exception.
 */
package uk.co.brilevia.costa.costa.common;

public class ForceLogoutException extends Exception {

    public ForceLogoutException(String message) {
        super(message);
    }
}
