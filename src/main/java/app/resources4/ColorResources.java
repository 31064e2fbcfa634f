package app.resources4;

/**
 * Each field name mirrors its value. Keep the two in step.
 */
public final class ColorResources {
    public static int id_2131296257 = 2131296257;
    public static int id_2131296260 = 2131296260;
    public static int id_2131296263 = 2131296263;
    public static int id_2131296265 = 2131296265;
    // The font app.spans.highlightLabel highlights with.
    public static int highlight = R.font.highlight;
    // The regular font of the date of birth field's error text (DobInputFragment).
    public static int d = R.font.regular_font;
    // The password rule labels' font (PasswordValidationLabel) (register3).
    public static int labelFont = R.font.regular_font;

    /** PasswordLayout's field font (the regular font). */
    public static int passwordFont = R.font.regular_font;
}
