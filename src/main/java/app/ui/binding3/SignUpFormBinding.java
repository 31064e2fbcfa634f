/*
 * Wraps the sign-up form layout. inflate expands it, and bind resolves twenty-two children of the
 * ConstraintLayout root by ID, in a fixed order, before building the binding. One child is an
 * included section bound through FooterBinding.bind; the others are cast straight to their widget
 * types, including several custom input and button views. Every lookup is nested inside the
 * success of the one before, so the first absent ID stops the chain and is reported by name in a
 * NullPointerException. A partly filled binding is never returned.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput;
import uk.co.brilevia.costa.costa.common.android.widget.DOBEditTextCostaTextInputLayout;
import uk.co.brilevia.costa.costa.common.android.widget.InviteCodeInputValidationView;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordInputValidationView;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import uk.co.renmerex.uimodule.widget.ValidatableProgressButton;

public final class SignUpFormBinding {
    /**
     * Found under the submit ID and cast to ValidatableProgressButton, so the layout must declare
     * that class or a subclass there.
     */
    public final ValidatableProgressButton submitButton;

    public final TextView headerText;

    public final ImageView logoImage;

    public final TextView subtitleText;

    public final EditText emailInput;

    /**
     * A ConstraintLayout found beneath the root. findChildViewById never returns the view it
     * searches, so this is a different object from root.
     */
    public final ConstraintLayout formLayout;

    public final TextView errorText;

    public final DOBEditTextCostaTextInputLayout dobInput;

    public final FragmentContainerView fragmentContainer;

    public final LinearLayout buttonBar;

    public final CostaTextInput nameInput;

    public final TextView labelText;

    public final InviteCodeInputValidationView inviteCodeInput;

    public final CostaTextInput phoneInput;

    /**
     * Binding for the included section under the toolbar ID; FooterBinding.bind runs its own
     * checks while this class's bind is in progress.
     */
    public final FooterBinding toolbar;

    public final SwitchCompat termsSwitch;

    public final PasswordInputValidationView passwordInput;

    public final CostaTextInput confirmInput;

    public final ScrollView scrollView;

    /**
     * Cast to ProgressButton, a different declared type from submitButton, and found under a
     * separate ID.
     */
    public final ProgressButton continueButton;

    public final LinearLayout footerLayout;

    public final AppCompatTextView footerText;

    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind. Arguments follow the lookup order in bind, with
     * root first.
     */
    private SignUpFormBinding(ConstraintLayout root, ValidatableProgressButton submitButton, TextView headerText,
            ImageView logoImage, TextView subtitleText, EditText emailInput, ConstraintLayout formLayout,
            TextView errorText, DOBEditTextCostaTextInputLayout dobInput, FragmentContainerView fragmentContainer,
            LinearLayout buttonBar, CostaTextInput nameInput, TextView labelText,
            InviteCodeInputValidationView inviteCodeInput, CostaTextInput phoneInput, FooterBinding toolbar,
            SwitchCompat termsSwitch, PasswordInputValidationView passwordInput, CostaTextInput confirmInput,
            ScrollView scrollView, ProgressButton continueButton, LinearLayout footerLayout,
            AppCompatTextView footerText) {
        this.root = root;
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.errorText = errorText;
        this.dobInput = dobInput;
        this.fragmentContainer = fragmentContainer;
        this.buttonBar = buttonBar;
        this.nameInput = nameInput;
        this.labelText = labelText;
        this.inviteCodeInput = inviteCodeInput;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
        this.termsSwitch = termsSwitch;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.scrollView = scrollView;
        this.continueButton = continueButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * No-parent form: the view gets no parent layout params and is never attached.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true, because addView is called on it.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.signUpForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a complete binding or throws. For example, if every view up to the phone input
     * exists but the toolbar ID is absent, the chain stops at the footerView check with id equal
     * to ViewIds.signUpToolbar, and the exception reads "Missing required view with ID: " followed
     * by that resource's name. Views after the failed one are never looked up.
     */
    public static SignUpFormBinding bind(View view) {
        // id must be reassigned before each lookup, because the single throw at the end reports
        // whatever value it last held.
        int id = ViewIds.signUpSubmitButton;
        ValidatableProgressButton submitButton = (ValidatableProgressButton) findChildViewById(view, id);
        if (submitButton != null) {
            id = ViewIds.signUpHeaderText;
            TextView headerText = (TextView) findChildViewById(view, id);
            if (headerText != null) {
                id = ViewIds.signUpLogoImage;
                ImageView logoImage = (ImageView) findChildViewById(view, id);
                if (logoImage != null) {
                    id = ViewIds.signUpSubtitleText;
                    TextView subtitleText = (TextView) findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.signUpEmailInput;
                        // Cast to EditText; a view of another class under this ID raises
                        // ClassCastException rather than the missing-view exception.
                        EditText emailInput = (EditText) findChildViewById(view, id);
                        if (emailInput != null) {
                            id = ViewIds.signUpFormLayout;
                            ConstraintLayout formLayout = (ConstraintLayout) findChildViewById(view, id);
                            if (formLayout != null) {
                                id = ViewIds.signUpErrorText;
                                TextView errorText = (TextView) findChildViewById(view, id);
                                if (errorText != null) {
                                    id = ViewIds.signUpDobInput;
                                    // Custom date-of-birth input layout; the cast needs that exact
                                    // class or a subclass in the layout.
                                    DOBEditTextCostaTextInputLayout dobInput = (DOBEditTextCostaTextInputLayout) findChildViewById(view, id);
                                    if (dobInput != null) {
                                        id = ViewIds.signUpFragmentContainer;
                                        // Only located here; this binding adds no fragment to the
                                        // container.
                                        FragmentContainerView fragmentContainer = (FragmentContainerView) findChildViewById(view, id);
                                        if (fragmentContainer != null) {
                                            id = ViewIds.signUpButtonBar;
                                            LinearLayout buttonBar = (LinearLayout) findChildViewById(view, id);
                                            if (buttonBar != null) {
                                                id = ViewIds.signUpNameInput;
                                                CostaTextInput nameInput = (CostaTextInput) findChildViewById(view, id);
                                                if (nameInput != null) {
                                                    id = ViewIds.signUpLabelText;
                                                    TextView labelText = (TextView) findChildViewById(view, id);
                                                    if (labelText != null) {
                                                        id = ViewIds.signUpInviteCodeInput;
                                                        // Custom invite code view cast directly; no nested
                                                        // binding is created for it.
                                                        InviteCodeInputValidationView inviteCodeInput = (InviteCodeInputValidationView) findChildViewById(view, id);
                                                        if (inviteCodeInput != null) {
                                                            id = ViewIds.signUpPhoneInput;
                                                            CostaTextInput phoneInput = (CostaTextInput) findChildViewById(view, id);
                                                            if (phoneInput != null) {
                                                                id = ViewIds.signUpToolbar;
                                                                // The toolbar ID points at an included layout, so
                                                                // the found view goes to FooterBinding.bind, which
                                                                // can throw its own missing-ID exception naming a
                                                                // view inside that section.
                                                                View footerView = findChildViewById(view, id);
                                                                if (footerView != null) {
                                                                    FooterBinding toolbar = FooterBinding.bind(footerView);

                                                                    id = ViewIds.signUpTermsSwitch;
                                                                    SwitchCompat termsSwitch = (SwitchCompat) findChildViewById(view, id);
                                                                    if (termsSwitch != null) {
                                                                        id = ViewIds.signUpPasswordInput;
                                                                        // Custom password view cast directly, like the
                                                                        // invite code input.
                                                                        PasswordInputValidationView passwordInput = (PasswordInputValidationView) findChildViewById(view, id);
                                                                        if (passwordInput != null) {
                                                                            id = ViewIds.signUpConfirmInput;
                                                                            CostaTextInput confirmInput = (CostaTextInput) findChildViewById(view, id);
                                                                            if (confirmInput != null) {
                                                                                id = ViewIds.signUpScrollView;
                                                                                // A framework ScrollView, so the layout must not use
                                                                                // a different scrolling container under this ID.
                                                                                ScrollView scrollView = (ScrollView) findChildViewById(view, id);
                                                                                if (scrollView != null) {
                                                                                    id = ViewIds.signUpContinueButton;
                                                                                    // Looked up after the scroll view; a missing
                                                                                    // continue button is reported only once all earlier
                                                                                    // views are present.
                                                                                    ProgressButton continueButton = (ProgressButton) findChildViewById(view, id);
                                                                                    if (continueButton != null) {
                                                                                        id = ViewIds.signUpFooterLayout;
                                                                                        LinearLayout footerLayout = (LinearLayout) findChildViewById(view, id);
                                                                                        if (footerLayout != null) {
                                                                                            id = ViewIds.signUpFooterText;
                                                                                            AppCompatTextView footerText = (AppCompatTextView) findChildViewById(view, id);
                                                                                            if (footerText != null) {
                                                                                                // The root is cast, not searched. A root that is not
                                                                                                // a ConstraintLayout raises ClassCastException here,
                                                                                                // after all twenty-two lookups have succeeded.
                                                                                                return new SignUpFormBinding((ConstraintLayout) view, submitButton, headerText, logoImage, subtitleText, emailInput, formLayout, errorText, dobInput, fragmentContainer, buttonBar, nameInput, labelText, inviteCodeInput, phoneInput, toolbar, termsSwitch, passwordInput, confirmInput, scrollView, continueButton, footerLayout, footerText);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for all twenty-two lookups; getResourceName turns the numeric id
        // into a readable name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the view given to bind, typed as the outer ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
