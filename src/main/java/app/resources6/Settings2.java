package app.resources6;

public final class Settings2 {

    /**
     * Left null rather than empty, so callers must check for null before using it as text.
     */
    public static final String defaultText = null;

    /**
     * A boxed Boolean, so compare with equals or unbox it; == only works because this is the
     * shared Boolean.TRUE instance.
     */
    public static final Boolean enabledFlag = Boolean.TRUE;

    public static final Long zeroCount = 0L;

    /**
     * Derives from enabledFlag, so changing that one line also flips retryEnabled and
     * cacheEnabled, which chain from it.
     */
    public static final Boolean defaultEnabled = enabledFlag;

    /**
     * A boxed Long; unboxing for arithmetic gives 30.
     */
    public static final Long timeoutSeconds = 30L;

    public static final Boolean retryEnabled = defaultEnabled;

    /**
     * Resolves through retryEnabled and defaultEnabled to enabledFlag, so it is TRUE unless that
     * chain is edited.
     */
    public static final Boolean cacheEnabled = retryEnabled;

    public static final Boolean disabledFlag = Boolean.FALSE;

    /**
     * Click and serve phase 2 (AppModule's isClickAndServePhase2Enabled); off unless the developer
     * settings turn it on (app.brarevel.ClickAndServeEnabled).
     */
    public static final boolean CLICK_AND_SERVE_PHASE_2_ENABLED = false;
}
