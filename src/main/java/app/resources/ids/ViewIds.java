/*
 * Lists view ids as mutable static ints. Fifty-eight fixed numbers are named only by position.
 * After them come ids copied from R.id at class initialisation for the section row, the store
 * finder and the store details. Many field names do not match the R.id they hold, so the R.id name
 * on the right of each line tells which view a field finds.
 */
package app.resources.ids;

import app.resources.R;

public final class ViewIds {
  /**
   * These literals do not follow R: if resources are renumbered they keep their old values, unlike
   * the fields read from R below.
   */
  public static int viewId1 = 2131362061;
  public static int viewId2 = 2131362100;
  public static int viewId3 = 2131362101;
  public static int viewId4 = 2131362250;

  public static int viewId5 = 2131362327;
  public static int viewId6 = 2131362340;
  public static int viewId7 = 2131362341;
  public static int viewId8 = 2131362425;
  public static int viewId9 = 2131362426;
  public static int viewId10 = 2131362472;
  public static int viewId11 = 2131362504;
  public static int viewId12 = 2131362505;
  public static int viewId13 = 2131362528;
  public static int viewId14 = 2131362659;
  public static int viewId15 = 2131362674;
  public static int viewId16 = 2131362749;
  public static int viewId17 = 2131362817;
  public static int viewId18 = 2131362818;
  public static int viewId19 = 2131362885;
  public static int viewId20 = 2131362947;
  public static int viewId21 = 2131362972;
  public static int viewId22 = 2131363026;
  public static int viewId23 = 2131363027;
  public static int viewId24 = 2131363028;
  public static int viewId25 = 2131363029;
  public static int viewId26 = 2131363030;
  public static int viewId27 = 2131363088;
  public static int viewId28 = 2131363104;
  public static int viewId29 = 2131363105;
  public static int viewId30 = 2131363140;
  public static int viewId31 = 2131363150;
  public static int viewId32 = 2131363151;
  public static int viewId33 = 2131363209;
  public static int viewId34 = 2131363210;
  public static int viewId35 = 2131363211;
  public static int viewId36 = 2131363212;
  public static int viewId37 = 2131363215;
  public static int viewId38 = 2131363216;
  public static int viewId39 = 2131363217;
  public static int viewId40 = 2131363219;
  public static int viewId41 = 2131363221;
  public static int viewId42 = 2131363223;
  public static int viewId43 = 2131363224;
  public static int viewId44 = 2131363229;
  public static int viewId45 = 2131363230;
  public static int viewId46 = 2131363231;
  public static int viewId47 = 2131363232;
  public static int viewId48 = 2131363250;
  public static int viewId49 = 2131363257;
  public static int viewId50 = 2131363303;
  public static int viewId51 = 2131363306;
  public static int viewId52 = 2131363313;
  public static int viewId53 = 2131363340;
  public static int viewId54 = 2131363342;
  public static int viewId55 = 2131363383;
  public static int viewId56 = 2131363384;
  public static int viewId57 = 2131363385;
  public static int viewId58 = 2131363390;

    // The section row's views (ott part), read from R.
    public static int divider = R.id.section_divider;
    public static int sectionLabel = R.id.section_label;

    // The store finder's views (stores part), read from R.
    public static int frameContainer = R.id.store_finder_play_services_error;
    public static int screenTitleText = R.id.store_finder_title;
    public static int screenActionButton = R.id.store_finder_action;
    public static int iconImage = R.id.store_finder_icon;
    public static int headerLayout = R.id.store_finder_state_container;
    /**
     * floatingButton is the locate-me view, footerLayout the collapsed bar, cardView the search
     * card and footerSection the toolbar.
     */
    public static int floatingButton = R.id.store_finder_locate_me;
    public static int footerLayout = R.id.store_finder_collapsed_bar;
    public static int cardView = R.id.store_finder_search_card;
    public static int progressButton = R.id.store_finder_search_area;
    public static int listMapSection = R.id.store_finder_map_section;
    public static int screenRecyclerView = R.id.store_finder_list;
    public static int listLayout = R.id.store_finder_list_sheet;
    public static int footerSection = R.id.store_finder_toolbar;
    public static int mapView = R.id.store_finder_map;
    /**
     * topView through bottomView cover the recent-stores block: its top, title, list, divider and
     * bottom.
     */
    public static int topView = R.id.store_finder_recent_top;
    public static int listTitleText = R.id.store_finder_recent_title;
    public static int listRecyclerView = R.id.store_finder_recent_list;
    public static int dividerView = R.id.store_finder_recent_divider;
    public static int bottomView = R.id.store_finder_recent_bottom;
    /**
     * firstIcon to valueText cover one recent store row: its icon, name, selected mark and walking
     * value.
     */
    public static int firstIcon = R.id.recent_store_icon;
    public static int iconLabelText = R.id.recent_store_name;
    public static int secondIcon = R.id.recent_store_selected;
    public static int valueText = R.id.recent_store_walking;
    /**
     * labelText to iconThree cover one store row. labelText is the name. textOne to textFour are
     * address, walking, status and distance. headerIcon, iconOne and iconTwo are the walking,
     * travel and status icons, and iconThree is the selected mark.
     */
    public static int labelText = R.id.store_row_name;
    public static int textOne = R.id.store_row_address;
    public static int textTwo = R.id.store_row_walking;
    public static int textThree = R.id.store_row_status;
    public static int textFour = R.id.store_row_distance;
    public static int headerIcon = R.id.store_row_walking_icon;
    public static int iconOne = R.id.store_row_travel_icon;
    public static int iconTwo = R.id.store_row_status_icon;
    public static int iconThree = R.id.store_row_selected;
    /**
     * retryButton to loadingAnimation are the list state views: the retry button, the heading and
     * primary text, and the loading message and animation.
     */
    public static int retryButton = R.id.store_finder_retry;
    public static int headingText = R.id.store_finder_state_heading;
    public static int primaryText = R.id.store_finder_state_primary;
    public static int loadingMessageText = R.id.store_finder_loading_message;
    public static int loadingAnimation = R.id.store_finder_loading_animation;
    // The store details' views (stores part), read from R.
    public static int actionButton = R.id.store_details_directions;
    public static int secondButton = R.id.store_details_order_here;
    /**
     * titleText and subtitleText hold the facilities view and its title, not a screen title.
     */
    public static int titleText = R.id.store_details_facilities;
    public static int subtitleText = R.id.store_details_facilities_title;
    /**
     * infoText through emailText hold the seven weekday views, Monday to Sunday in order, so
     * cancelButton is Thursday's view, not a button.
     */
    public static int infoText = R.id.store_details_monday;
    public static int legalText = R.id.store_details_tuesday;
    public static int copyrightText = R.id.store_details_wednesday;
    public static int cancelButton = R.id.store_details_thursday;
    public static int priceText = R.id.store_details_friday;
    public static int dateText = R.id.store_details_saturday;
    public static int emailText = R.id.store_details_sunday;
    /**
     * timeText to noteText hold address lines one to three, city, postcode and the store name.
     * websiteText holds the hours title and detailTable the hours block.
     */
    public static int timeText = R.id.store_details_address1;
    public static int statusText = R.id.store_details_address2;
    public static int addressText = R.id.store_details_address3;
    public static int phoneText = R.id.store_details_city;
    public static int nameText = R.id.store_details_postcode;
    public static int noteText = R.id.store_details_name;
    public static int websiteText = R.id.store_details_hours_title;
    public static int detailTable = R.id.store_details_hours;
    public static int mapSection = R.id.store_details_map_section;
}
