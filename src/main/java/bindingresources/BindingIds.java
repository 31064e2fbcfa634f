/*
 * Holds resource ids in mutable static fields that binding classes read at run time. Because the
 * fields are not final, they are not compile-time constants and cannot serve as switch case
 * labels. Each value is copied from R when this class is first initialised.
 */
package bindingresources;

import uk.co.brilevia.costa.costa.R;

/**
 * View ids that the view-binding classes look up. The fields are static but not final, like the
 * tree's other id holders.
 */
public final class BindingIds {
    /**
     * Reassigning a field changes which view every later lookup through it finds.
     */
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
    // Onboarding part: FragmentContainerBinding, OnboardingBinding, LottieSplashBinding.
    public static int fragmentContainer = R.id.fragmentContainer;
    /**
     * Several field names below differ from the ids they hold: pageTitleText holds the not-now
     * text's id, counterText the skip-all text's, and footerText the page heading's. Go by the id
     * on the right when wiring a view.
     */
    public static int pageGroup = R.id.onboarding_confirmation_group;
    public static int skipButton = R.id.onboarding_skip_button;
    public static int pageTitleText = R.id.onboarding_not_now_text;
    public static int nextButton = R.id.onboarding_next_button;
    public static int viewPager = R.id.onboarding_view_pager;
    public static int pageIndicator = R.id.onboarding_page_indicator;
    public static int counterText = R.id.onboarding_skip_all_text;
    public static int splashGuideline = R.id.onboarding_page_guideline;
    public static int animationView = R.id.onboarding_page_animation;
    public static int captionText = R.id.onboarding_page_subheading;
    public static int splashIcon = R.id.onboarding_page_image;
    public static int footerText = R.id.onboarding_page_heading;
}
