package app.resources4;

/**
 * Each name mirrors its value. The fields are non-final static ints.
 */
public final class LayoutIds {
    public static int id_2131558514 = 2131558514;
    public static int id_2131558545 = 2131558545;
    public static int id_2131558622 = 2131558622;
    public static int id_2131558633 = 2131558633;
    public static int id_2131558634 = 2131558634;

    // uimodule.widget.ProgressButton's layouts.
    public static int progressButton = R.layout.progress_button;
    public static int progressButtonDark = R.layout.progress_button_dark;
}
