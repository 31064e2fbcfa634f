package app.resources6;

/**
 * Letter-suffixed ids, listed in ascending numeric order from A to Y; keep that order when adding
 * entries so the table stays easy to scan.
 */
public final class DrawableIds {

    /**
     * Fields are static but not final, so any class can overwrite them; code that caches a value
     * keeps the old one after a reassignment.
     */
    public static int drawableIconA = 2131230992;
    public static int drawableIconB = 2131230994;
    public static int drawableIconC = 2131231026;
    public static int drawableIconD = 2131231027;
    public static int drawableIconE = 2131231034;
    public static int drawableIconF = 2131231039;
    public static int drawableIconG = 2131231040;
    public static int drawableIconH = 2131231042;
    public static int drawableIconI = 2131231043;
    public static int drawableIconJ = 2131231063;
    public static int drawableIconK = 2131231069;
    public static int drawableIconL = 2131231077;
    public static int drawableIconM = 2131231083;
    public static int drawableIconN = 2131231089;
    public static int drawableIconO = 2131231098;
    public static int drawableIconP = 2131231111;
    public static int drawableIconQ = 2131231112;
    public static int drawableIconR = 2131231113;
    public static int drawableIconS = 2131231127;
    public static int drawableIconT = 2131231171;
    public static int drawableIconU = 2131231172;
    public static int drawableIconV = 2131231205;
    public static int drawableIconW = 2131231325;
    /**
     * X and Y hold adjacent values yet are distinct ids; a search for one must not match the
     * other.
     */
    public static int drawableIconX = 2131231329;
    public static int drawableIconY = 2131231330;

    // CostaTextInput's field backgrounds, read from R.
    public static int inputBackground = R.drawable.input_background;
    public static int inputErrorBackground = R.drawable.input_error_background;
    // The table row's backgrounds (ott part), read from R.
    public static int backgroundSelected = R.drawable.ott_row_selected;
    public static int backgroundUnselected = R.drawable.ott_row_unselected;
    // Hero image placeholder of the notification landing screen (notifications part), read from R.
    public static int notificationLandingPlaceholder = R.drawable.notification_landing_placeholder;
    // Small icon of the app's notifications (notifications part), read from R.
    public static int ic_notification = R.drawable.ic_notification;
    // Card network logos of the payment-card screen (payment part), read from R.
    public static int icMastercard = R.drawable.ic_card_mastercard;
    public static int icAmex = R.drawable.ic_card_amex;
    public static int icVisa = R.drawable.ic_card_visa;
    public static int additionalHeaderIcon = R.drawable.ic_card_gpay_header;
    /** The menu grid's divider (CategoryMenuFragment; orders). */
    public static int menu_border = R.drawable.menu_border;
    // The contactless menu's grid lines (express part), read from R.
    public static int menuBorder = R.drawable.menu_border;
    /** The checkout's payment row for Google Pay (BelbeTiaViewModel; paying). */
    public static int icGooglePay = R.drawable.ic_card_gpay_header;
}
