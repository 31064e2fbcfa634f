package app.resources4;

// Attribute id arrays, each followed by the indexes into it
public final class StyleableIds {
    /**
     * Each index field must equal the position of its attribute in the array. Reordering the array
     * without updating the indexes reads the wrong attribute.
     */
    public static int[] firstPairAttrs = {2130969778, 2130969779};
    public static int firstPairAttrsIndex0 = 0;
    public static int firstPairAttrsIndex1 = 1;
    /**
     * This array has the same contents as firstPairAttrs but has no index fields of its own.
     */
    public static int[] secondPairAttrs = {2130969778, 2130969779};
    public static int[] firstSingleAttr = {2130969890};
    /**
     * Left at the default 0, which is the only valid position in a one-element array.
     */
    public static int firstSingleAttrIndex;
    /**
     * The eight index fields below are 0 to 7, matching this array's length of 8.
     */
    public static int[] textAttrs = {16842901, 16842904, 16843121, 16843667, 2130969165, 2130969661, 2130969778, 2130969779};
    public static int textAttrsIndex0 = 0;
    public static int textAttrsIndex1 = 1;
    public static int textAttrsIndex2 = 2;
    public static int textAttrsIndex3 = 3;
    public static int textAttrsIndex4 = 4;
    public static int textAttrsIndex5 = 5;
    public static int textAttrsIndex6 = 6;
    public static int textAttrsIndex7 = 7;
    public static int[] secondSingleAttr = {2130969797};
    /**
     * Defaults to 0, the sole position in secondSingleAttr.
     */
    public static int secondSingleAttrIndex;

    // ProgressButton's attributes, read from R.
    public static int[] progressButton = R.styleable.ProgressButton;
    public static int progressButtonDark = R.styleable.ProgressButton_progressButtonDark;
    public static int progressButtonTextEnabled = R.styleable.ProgressButton_progressButtonTextEnabled;
    public static int progressButtonTextDisabled = R.styleable.ProgressButton_progressButtonTextDisabled;
    public static int progressButtonTextSize = R.styleable.ProgressButton_progressButtonTextSize;
    public static int progressButtonDrawable = R.styleable.ProgressButton_progressButtonDrawable;
    public static int progressButtonDrawablePadding = R.styleable.ProgressButton_progressButtonDrawablePadding;
    public static int progressButtonState = R.styleable.ProgressButton_progressButtonState;
    public static int progressButtonTextColor = R.styleable.ProgressButton_progressButtonTextColor;

    // CostaTextInput's attributes, read from R.
    public static int[] costaTextInput = R.styleable.CostaTextInput;
    public static int costaTextInputTitle = R.styleable.CostaTextInput_title;
    public static int costaTextInputErrorText = R.styleable.CostaTextInput_errorText;
    public static int costaTextInputHint = R.styleable.CostaTextInput_hint;
    public static int costaTextInputFocusable = R.styleable.CostaTextInput_focusable;
    public static int costaTextInputDrawableRight = R.styleable.CostaTextInput_drawableRight;
    public static int costaTextInputRequired = R.styleable.CostaTextInput_required;
    public static int costaTextInputErrorPosition = R.styleable.CostaTextInput_errorPosition;
    public static int costaTextInputAllowMultipleOnFocusChangeListeners = R.styleable.CostaTextInput_allowMultipleOnFocusChangeListeners;
    public static int costaTextInputInvisibleErrors = R.styleable.CostaTextInput_invisibleErrors;
    public static int costaTextInputImeOptions = R.styleable.CostaTextInput_android_imeOptions;
    public static int costaTextInputInputType = R.styleable.CostaTextInput_android_inputType;
    // ValidatableProgressButton's validated label (register screen).
    public static int[] validatedTextAttrs = R.styleable.ValidatedText;
    public static int validatedText = R.styleable.ValidatedText_validatedText;
    // CostaTextInputLayout's own attributes of the CostaTextInput styleable (register3).
    public static int costaTextInputDefaultErrorMessage = R.styleable.CostaTextInput_defaultErrorMessage;
    public static int costaTextInputErrorMessage = R.styleable.CostaTextInput_errorMessage;
    public static int costaTextInputErrorBackground = R.styleable.CostaTextInput_errorBackground;
    // PageIndicatorView's attributes and dots (onboarding part), read from R.
    public static int[] pageIndicatorView = R.styleable.PageIndicatorView;
    public static int pageIndicatorViewCount = R.styleable.PageIndicatorView_indicatorCount;
    public static int pageIndicatorViewSelectFirst = R.styleable.PageIndicatorView_indicatorSelectFirst;
    public static int indicatorSelected = R.drawable.onboarding_indicator_selected;
    public static int indicatorUnselected = R.drawable.onboarding_indicator_unselected;
    // PasswordValidationLabel's attributes (register3).
    public static int[] passwordValidationLabel = R.styleable.PasswordValidationLabel;
    public static int passwordValidationLabelValidationState = R.styleable.PasswordValidationLabel_validationState;

    // PasswordLayout's attributes (its field's imeOptions).
    public static int[] PasswordLayout = R.styleable.PasswordLayout;
    public static int PasswordLayout_imeOptions = R.styleable.PasswordLayout_android_imeOptions;
}
