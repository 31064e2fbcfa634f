package app.dashboard;

import uk.co.brilevia.costa.costa.R;

/** View ids of the dashboard's carousel cards, under the names their binding classes use. */
public final class ViewIds {
    private ViewIds() {}

    public static final int icon = R.id.icon;
    public static final int primaryText = R.id.primary_text;
    public static final int secondaryText = R.id.secondary_text;
    public static final int animationView = R.id.animation_view;
}
