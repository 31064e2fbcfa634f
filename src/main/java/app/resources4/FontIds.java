package app.resources4;

/** Font resource ids, read from R. */
public final class FontIds {
    // The overview's step numbers (ott part).
    public static int stepNumber = R.font.step_number;
}
