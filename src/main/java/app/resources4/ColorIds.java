package app.resources4;

/**
 * Each field name repeats its value, so a changed value needs a renamed field. The fields are
 * non-final, so they are not compile-time constants and cannot be used as switch case labels.
 */
public final class ColorIds {
    public static int id_2131099682 = 2131099682;
    public static int id_2131099683 = 2131099683;
    public static int id_2131099690 = 2131099690;
    public static int id_2131099767 = 2131099767;
    public static int id_2131099818 = 2131099818;
    public static int id_2131099819 = 2131099819;
    public static int id_2131099820 = 2131099820;
    public static int id_2131099821 = 2131099821;
    public static int id_2131100345 = 2131100345;
    public static int id_2131100349 = 2131100349;
    public static int id_2131100350 = 2131100350;
    public static int id_2131100369 = 2131100369;
    public static int id_2131100374 = 2131100374;
    public static int id_2131100376 = 2131100376;
    public static int id_2131100732 = 2131100732;
    public static int id_2131100745 = 2131100745;

    // Named colours, read from R.
    public static int TOOLBAR = R.color.custom_tab_toolbar;
    // Named colours on the code screen's path, read from R.
    public static int link_text = R.color.qr_link_text;

    // Colour of unavailable parts of a reorder row (ott part), read from R.
    public static int errorRedColor = R.color.ott_error_red;
    // The overview's accent and new-sign colours (ott part), read from R.
    public static int accent = R.color.ott_accent;
    public static int newSignBackground = R.color.ott_new_sign_background;
    // ValidatableProgressButton's text colours (register screen).
    public static int textValidated = R.color.register_button_text_validated;
    public static int textDisabled = R.color.register_button_text_disabled;
    public static int textDefault = R.color.register_button_text_default;
    // Link colour of the notification landing markdown (notifications part), read from R.
    public static int markdownColour = R.color.notification_landing_markdown;
    // Accent colour of the app's notifications (notifications part), read from R.
    public static int notification_color = R.color.notification_color;

    // The password rule labels' text (PasswordValidationLabel) (register3), read from R.
    public static int labelTextDefault = R.color.password_label_text_default;
    public static int labelTextHighlighted = R.color.password_label_text_highlighted;
    // The invite code field's result message colours (InviteCodeInputValidationView) (register3), read from R.
    public static int successColor = R.color.invite_code_success;
    public static int errorColor = R.color.invite_code_error;

    // The remove-card dialog's buttons (ChangePaymentActivity; payment2 part), read from R.
    public static int dialogButtonColor = R.color.payment_dialog_button;
    // The game's play-later dialog button text (notiflanding).
    public static int playLaterText = R.color.game_play_later_text;
    // The colour app.sections.setTextColorHex falls back to for an unparseable colour (a colour value, not an id).
    public static int DEFAULT = android.graphics.Color.BLACK;
    // The onboarding pages' background (onboarding4.OnboardingPageFactory; placed2), read from R.
    public static int onboarding_background = R.color.onboarding_background;
    // The store finder's status colours (app.location.StoreStatus), read from R.
    public static int storeOpen = R.color.store_finder_open;
    public static int storeClosed = R.color.store_finder_closed;
    public static int storeDetails = R.color.store_finder_details;
    public static int storeDetailsClosed = R.color.store_finder_details_closed;
    // The closed-site pick-up point rows (CsdPickupPointAdapter; express part), read from R.
    public static int selectedBackground = R.color.csd_selected_background;
    public static int unselectedBackground = R.color.csd_unselected_background;
    /** The offers list's text colours (YourOffersItemAdapter) and links (OffersAboutActivity). */
    public static int PRIMARY = uk.co.brilevia.costa.costa.R.color.offer_text_primary;
    public static int SECONDARY = uk.co.brilevia.costa.costa.R.color.offer_text_secondary;
    public static int DISABLED = uk.co.brilevia.costa.costa.R.color.offer_text_disabled;
    public static int HIGHLIGHT = uk.co.brilevia.costa.costa.R.color.offer_highlight;
    public static int ACCENT = uk.co.brilevia.costa.costa.R.color.color_accent;
    public static int link = uk.co.brilevia.costa.costa.R.color.offer_link;
}
