/*
 * Layout resource ids kept in mutable static fields and read when a binding inflates. Being
 * non-final, they are runtime values, not constants.
 */
package bindingresources;

import uk.co.brilevia.costa.costa.R;

/**
 * Layouts that the view-binding classes inflate. The fields are static but not final, like the
 * tree's other id holders.
 */
public final class BindingLayouts {
    public static int actionPanelLayout = R.layout.action_panel;
    public static int carouselLayout = R.layout.carousel;
    // Onboarding part.
    public static int fragmentContainerLayout = R.layout.fragment_container;
    public static int onboardingLayout = R.layout.onboarding;
    public static int lottieSplashLayout = R.layout.lottie_splash;
}
