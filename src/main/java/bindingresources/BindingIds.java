package bindingresources;

import uk.co.brilevia.costa.costa.R;

/**
 * View ids that the view-binding classes look up. The fields are static but not final, like the
 * tree's other id holders.
 */
public final class BindingIds {
    public static int titleText = R.id.title_text;
    public static int subtitleText = R.id.subtitle_text;
    public static int leftIcon = R.id.left_icon;
    public static int rightIcon = R.id.right_icon;
    public static int centerIcon = R.id.center_icon;
    public static int leftGuideline = R.id.left_guideline;
    public static int rightGuideline = R.id.right_guideline;
    public static int primaryButton = R.id.primary_button;
    public static int secondaryButton = R.id.secondary_button;
    public static int iconImage = R.id.icon_image;
    public static int buttonOne = R.id.button_one;
    public static int buttonTwo = R.id.button_two;
    public static int buttonThree = R.id.button_three;
    public static int gridSubtitleText = R.id.grid_subtitle_text;
    public static int header = R.id.header;
    public static int guideline = R.id.guideline;
    public static int cardList = R.id.card_list;
    public static int layoutRoot = R.id.layout_root;
    public static int footer = R.id.footer;
    public static int logoImage = R.id.logo_image;
    public static int lottieAnimation = R.id.lottie_animation;
}
