package app.resources4;

/**
 * The names mirror their values. The order is not numeric.
 */
public final class DialogStyles {
    public static int id_2132083246 = 2132083246;
    public static int id_2132083247 = 2132083247;
    public static int id_2132083248 = 2132083248;
    public static int id_2132083193 = 2132083193;
    public static int id_2132083204 = 2132083204;
    public static int id_2132083225 = 2132083225;
    // Heading text appearance of the notification landing markdown (notifications part), read from R.
    public static int headingTextAppearance = R.style.TextAppearance_NotificationLanding_Heading;
    // The game screen's button styles (CommonResources; notiflanding part), read from R.
    public static int buttonBackground = R.style.GameButtonBackground;
    public static int buttonText = R.style.GameButtonText;
    public static int titleTextAppearance = R.style.GameTitleTextAppearance;
    public static int contentTextAppearance = R.style.GameContentTextAppearance;
    public static int expiryTextAppearance = R.style.GameExpiryTextAppearance;
    // The no-pre-order dialog's theme (uimodule.dialog.Dialogs; orders part), read from R.
    public static int storeNoPreOrderDialogTheme = R.style.StoreNoPreOrderDialogTheme;
}
