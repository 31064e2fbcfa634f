/*
 * Each field holds an R.layout id under a name that differs from the resource's: carousel is
 * dashboard_carousel, but weldeTor is item_carousel_card and lottieCard is item_carousel_loading.
 * The private constructor keeps the class from being instantiated.
 */
package app.dashboard;

import uk.co.brilevia.costa.costa.R;

/** The dashboard's layouts, under the names its binding classes use. */
public final class Layouts {
    private Layouts() {}

    public static final int beansStamps = R.layout.item_dashboard_beans;
    public static final int carousel = R.layout.dashboard_carousel;
    public static final int minimisedStamp = R.layout.item_dashboard_game;
    public static final int weldeTorItem = R.layout.item_dashboard_background;
    public static final int stringItem = R.layout.item_dashboard_inverse_text;
    public static final int weldeTor = R.layout.item_carousel_card;
    public static final int lottieCard = R.layout.item_carousel_loading;
}
