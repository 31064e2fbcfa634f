package app.network2;

/**
 * Abstraction for an object which checks for an active network connection.
 */
public interface NetworkStatus {

    /**
     * Check if we are have an active data connection.
     */
    boolean isConnected();
}
