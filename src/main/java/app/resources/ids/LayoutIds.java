/*
 * Collects layout resource ids as mutable static ints. The first eleven are fixed numbers. The
 * rest copy R.layout values when the class is initialised. Several names share one R.layout value,
 * so those fields compare equal and cannot be told apart by value.
 */
package app.resources.ids;

import app.resources.R;

public final class LayoutIds {
  public static int layout1 = 2131558459;
  public static int layout2 = 2131558573;
  public static int layout3 = 2131558599;
  public static int layout4 = 2131558623;
  public static int layout5 = 2131558631;
  public static int layout6 = 2131558638;
  public static int layout7 = 2131558738;
  public static int layout8 = 2131558748;
  public static int layout9 = 2131558751;
  public static int layout10 = 2131558752;
  public static int layout11 = 2131558755;

    // The table list's rows (ott part), read from R.
    public static int section = R.layout.binding_section;
    /**
     * itemPlaceholder holds the same value as section.
     */
    public static int itemPlaceholder = R.layout.binding_section;

    // The store finder's screen, list rows and list states (stores part), read from R.
    public static int listScreen = R.layout.store_finder_screen;
    /**
     * header also holds binding_section, the same value as section, itemPlaceholder and
     * sectionLayout.
     */
    public static int header = R.layout.binding_section;
    public static int list = R.layout.store_finder_recent_list;
    public static int priteBex = R.layout.store_finder_recent_list;
    public static int iconRow = R.layout.store_finder_recent_item;
    public static int headerRow = R.layout.store_finder_store_row;
    public static int store = R.layout.store_finder_store_row;
    public static int detailRow = R.layout.store_finder_detail_row;
    public static int detailedStore = R.layout.store_finder_detail_row;
    public static int spacer = R.layout.store_finder_spacer;
    public static int errorLayout = R.layout.store_finder_state_error;
    public static int loadingLayout = R.layout.store_finder_state_loading;
    public static int contentLayout = R.layout.store_finder_state_content;
    /**
     * noLocationLayout repeats contentLayout's layout, just as priteBex repeats list, store
     * repeats headerRow and detailedStore repeats detailRow.
     */
    public static int noLocationLayout = R.layout.store_finder_state_content;
    public static int summaryLayout = R.layout.store_details;
    // The closed-site pick-up point rows (CsdPickupPointAdapter; express part), read from R.
    public static int textImageLayout = R.layout.binding_text_image;
    public static int sectionLayout = R.layout.binding_section;
}
