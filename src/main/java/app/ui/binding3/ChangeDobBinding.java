/*
 * Finds every view of the change-dob layout once, when it is inflated, and groups the footer and
 * loading views into nested holders. The holders are given the screen's root rather than the root
 * of an included view, so each of their ids must be unique across the whole layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/**
 * View binding of the change-date-of-birth screen (ChangeDobActivity): the date input with its
 * save button, the footer, the loading overlay and the load error with its retry.
 */
public final class ChangeDobBinding {

    /** The included footer: its text. */
    public static final class Footer {
        public final TextView text;

        /**
         * root here is the screen's root, so dobFooterText is found anywhere in the layout, not
         * just inside the footer.
         */
        Footer(View root) {
            text = root.findViewById(ViewIds.dobFooterText);
        }
    }

    /** The included loading view: its text and its animation. */
    public static final class Loading {
        public final TextView text;
        public final LottieAnimationView loadingTamperAnimation;

        /**
         * Like Footer, it searches from the screen's root; each field is null when its id is
         * absent.
         */
        Loading(View root) {
            text = root.findViewById(ViewIds.dobLoadingText);
            loadingTamperAnimation = root.findViewById(ViewIds.dobLoadingAnimation);
        }
    }

    private final View root;
    public final View dobLayout;
    public final ProgressButton primaryButton;
    public final Footer footerBinding;
    public final View loadingHolder;
    public final Loading includeLoading;
    public final TextView errorMessage;
    public final View retry;

    /**
     * The lookups do not depend on one another, so the order of the assignments makes no
     * difference to the result.
     */
    private ChangeDobBinding(View root) {
        this.root = root;
        dobLayout = root.findViewById(ViewIds.dobLayout);
        primaryButton = root.findViewById(ViewIds.dobPrimaryButton);
        footerBinding = new Footer(root);
        loadingHolder = root.findViewById(ViewIds.dobLoadingHolder);
        includeLoading = new Loading(root);
        errorMessage = root.findViewById(ViewIds.dobErrorMessage);
        // retry is typed as a plain View, so without a cast only generic View calls, such as a
        // click listener or visibility, are available on it.
        retry = root.findViewById(ViewIds.dobRetry);
    }

    public View getRoot() {
        return root;
    }

    public static ChangeDobBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller attaches getRoot itself, and the
        // root's XML layout params are not applied until it does.
        return new ChangeDobBinding(inflater.inflate(ResourceIdsPrimary.changeDob, null, false));
    }
}
