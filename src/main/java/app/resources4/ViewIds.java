package app.resources4;

/**
 * These are non-final ints named after their own values, so they are not compile-time constants.
 * Any edit must change both the name and the value.
 */
public final class ViewIds {
    public static int id_2131362001 = 2131362001;
    public static int id_2131362003 = 2131362003;
    public static int id_2131362318 = 2131362318;
    public static int id_2131362319 = 2131362319;
    public static int id_2131362320 = 2131362320;
    public static int id_2131362321 = 2131362321;
    public static int id_2131362322 = 2131362322;
    public static int id_2131362323 = 2131362323;
    public static int id_2131362591 = 2131362591;
    public static int id_2131362593 = 2131362593;
    public static int id_2131362660 = 2131362660;
    public static int id_2131362665 = 2131362665;
    public static int id_2131362669 = 2131362669;
    public static int id_2131362670 = 2131362670;
    public static int id_2131363040 = 2131363040;
    public static int id_2131363319 = 2131363319;
    public static int id_2131363320 = 2131363320;

    // uimodule.widget.ProgressButton's views.
    public static int buttonText = R.id.buttonText;
    public static int buttonProgressBar = R.id.buttonProgressBar;
}
