/*
 * Two static fields hold raw resource ids from R and are set when the class loads.
 */
package app.resources4;

/**
 * The Lottie animations of the rewards tab icon (TabIconAnimationFactory), as raw resources.
 */
public final class TabIcon {
    public static int DEFAULT = R.raw.tab_icon_default;
    public static int REWARDS = R.raw.tab_icon_rewards;
}
