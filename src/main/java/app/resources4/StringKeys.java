/*
 * Ten static fields copy plural ids from R when the class loads. Each plural picks its text from a
 * quantity passed at lookup.
 */
package app.resources4;

/** The plurals of the rewards history: points by bean kind, time since the last update. */
public final class StringKeys {
    /**
     * Five ids for amounts of points come first, then five for elapsed time, from minutes up to
     * months.
     */
    public static int points = R.plurals.rewards_points;
    public static int greenBeanPoints = R.plurals.rewards_green_bean_points;
    public static int promotionalBeanPoints = R.plurals.rewards_promotional_bean_points;
    public static int plainPoints = R.plurals.rewards_plain_points;
    public static int originAmount = R.plurals.rewards_origin_amount;
    public static int minutesAgo = R.plurals.rewards_minutes_ago;
    public static int hoursAgo = R.plurals.rewards_hours_ago;
    public static int daysAgo = R.plurals.rewards_days_ago;
    public static int weeksAgo = R.plurals.rewards_weeks_ago;
    public static int monthsAgo = R.plurals.rewards_months_ago;
}
