package app.resources4;

/** Font resource ids the code names, read from R. */
public final class FontResources {
    /** The label font of app.support.applyLabelFont (invite friends' highlighted texts). */
    public static int label_font = R.font.label_font;
}
