/*
 * Keeps one shared holder whose volatile pending flag can be cleared from any thread and seen
 * cleared by all threads.
 */
package app.flags;

/**
 * Singleton holding a volatile flag.
 */
public class FlagHolder {
    private static FlagHolder INSTANCE = new FlagHolder();
    private volatile boolean pending;

    public static FlagHolder getInstance() {
        return INSTANCE;
    }

    public void reset() {
        pending = false;
    }

    private FlagHolder() {
    }
}
