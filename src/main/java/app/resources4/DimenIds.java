package app.resources4;

/**
 * The fields are non-final static ints, and each name mirrors its value. Change both together.
 */
public final class DimenIds {
    public static int id_2131165291 = 2131165291;
    public static int id_2131165292 = 2131165292;
    public static int id_2131165443 = 2131165443;
    public static int id_2131165832 = 2131165832;
    public static int id_2131165836 = 2131165836;
    public static int id_2131165837 = 2131165837;
    public static int id_2131165838 = 2131165838;
    public static int id_2131166147 = 2131166147;

    // Named dimensions on the code screen's path, read from R.
    public static int qr_code_size = R.dimen.qr_code_size;
    // The overview's instruction image size (ott part), read from R.
    public static int topImageHeight = R.dimen.overview_top_image_height;
    public static int topImageWidth = R.dimen.overview_top_image_width;
}
