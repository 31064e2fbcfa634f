package app.resources6;

/**
 * Each field's name ends in its own value written in hexadecimal, and every value here shares the
 * high 16 bits 0x7f0d. The fields are static but not final, so they are not compile-time
 * constants. They cannot be switch case labels, and an assignment anywhere changes the value for
 * every later reader.
 */
public final class ResourceIdsPrimary {
  /** Delete account (app.ui.binding3.SettingsBinding2). */
  public static int settings = R.layout.settings;
  /** Click and serve's details screen (app.ui.binding3.FragmentContainerBinding). */
  public static int fragment_container = R.layout.activity_brarevel_your_details;
  /** Click and serve's flow (app.ui.binding3.FrameBinding, BrarevelActivity's nav host). */
  public static int fragment_frame = R.layout.brarevel_host;

  /**
   * Worked example: 0x7f0d0000 is 2131558400 and 0x43 is 67, so id_7f0d0043 holds 2131558467.
   * Editing only the name or only the value breaks this match.
   */
  public static int id_7f0d0043 = 2131558467;

  public static int id_7f0d0044 = 2131558468;

  public static int id_7f0d0045 = 2131558469;

  public static int id_7f0d0046 = 2131558470;

  public static int id_7f0d0047 = 2131558471;

  public static int id_7f0d0048 = 2131558472;

  public static int id_7f0d0049 = 2131558473;

  public static int id_7f0d004a = 2131558474;

  public static int id_7f0d0052 = 2131558482;

  public static int id_7f0d0053 = 2131558483;

  public static int id_7f0d0073 = 2131558515;

  public static int id_7f0d0074 = 2131558516;

  public static int id_7f0d0075 = 2131558517;

  public static int id_7f0d0076 = 2131558518;

  public static int id_7f0d007b = 2131558523;

  public static int id_7f0d008d = 2131558541;

  public static int id_7f0d008e = 2131558542;

  public static int id_7f0d008f = 2131558543;

  public static int id_7f0d0090 = 2131558544;

  public static int id_7f0d0092 = 2131558546;

  public static int id_7f0d0093 = 2131558547;

  public static int id_7f0d0095 = 2131558549;

  public static int id_7f0d0096 = 2131558550;

  public static int id_7f0d0099 = 2131558553;

  public static int id_7f0d009a = 2131558554;

  public static int id_7f0d009b = 2131558555;

  /**
   * Declaration order is not numeric: 0x1d, the lowest entry here (2131558429), comes after 0x9b.
   * Every initialiser is a plain literal that depends on no other field, so reordering
   * declarations changes no value.
   */
  public static int id_7f0d001d = 2131558429;

  public static int id_7f0d009c = 2131558556;

  public static int id_7f0d001e = 2131558430;

  public static int id_7f0d009d = 2131558557;

  public static int id_7f0d001f = 2131558431;

  public static int id_7f0d009e = 2131558558;

  public static int id_7f0d0020 = 2131558432;

  public static int id_7f0d009f = 2131558559;

  public static int id_7f0d0021 = 2131558433;

  public static int id_7f0d00a0 = 2131558560;

  public static int id_7f0d0022 = 2131558434;

  public static int id_7f0d00a2 = 2131558562;

  public static int id_7f0d0023 = 2131558435;

  public static int id_7f0d00a3 = 2131558563;

  public static int id_7f0d0024 = 2131558436;

  public static int id_7f0d00a4 = 2131558564;

  public static int id_7f0d0026 = 2131558438;

  public static int id_7f0d00a5 = 2131558565;

  public static int id_7f0d0027 = 2131558439;

  public static int id_7f0d00a6 = 2131558566;

  public static int id_7f0d0029 = 2131558441;

  public static int id_7f0d00a7 = 2131558567;

  public static int id_7f0d002a = 2131558442;

  public static int id_7f0d00a8 = 2131558568;

  public static int id_7f0d002b = 2131558443;

  public static int id_7f0d00a9 = 2131558569;

  public static int id_7f0d002c = 2131558444;

  public static int id_7f0d00aa = 2131558570;

  public static int id_7f0d002d = 2131558445;

  public static int id_7f0d00ac = 2131558572;

  public static int id_7f0d002e = 2131558446;

  public static int id_7f0d00af = 2131558575;

  public static int id_7f0d0031 = 2131558449;

  public static int id_7f0d00b0 = 2131558576;

  public static int id_7f0d0034 = 2131558452;

  public static int id_7f0d00b1 = 2131558577;

  public static int id_7f0d0035 = 2131558453;

  public static int id_7f0d00b2 = 2131558578;

  public static int id_7f0d0036 = 2131558454;

  public static int id_7f0d00b3 = 2131558579;

  public static int id_7f0d0037 = 2131558455;

  public static int id_7f0d00b9 = 2131558585;

  public static int id_7f0d0038 = 2131558456;

  public static int id_7f0d00ba = 2131558586;

  public static int id_7f0d0039 = 2131558457;

  public static int id_7f0d00c4 = 2131558596;

  public static int id_7f0d003a = 2131558458;

  public static int id_7f0d00c5 = 2131558597;

  public static int id_7f0d003e = 2131558462;

  public static int id_7f0d00cc = 2131558604;

  public static int id_7f0d0042 = 2131558466;

  public static int id_7f0d00d9 = 2131558617;

  public static int id_7f0d00da = 2131558618;

  public static int id_7f0d00e1 = 2131558625;

  public static int id_7f0d00e2 = 2131558626;

  public static int id_7f0d00e3 = 2131558627;

  public static int id_7f0d00e4 = 2131558628;

  public static int id_7f0d00e5 = 2131558629;

  public static int id_7f0d00e6 = 2131558630;

  public static int id_7f0d00e8 = 2131558632;

  public static int id_7f0d00f5 = 2131558645;

  public static int id_7f0d012a = 2131558698;

  public static int id_7f0d013d = 2131558717;

  public static int id_7f0d013e = 2131558718;

  public static int id_7f0d0140 = 2131558720;

  public static int id_7f0d014e = 2131558734;

  public static int id_7f0d0150 = 2131558736;

  public static int id_7f0d0151 = 2131558737;

  public static int id_7f0d0153 = 2131558739;

  public static int id_7f0d0154 = 2131558740;

  public static int id_7f0d0157 = 2131558743;

  public static int id_7f0d015b = 2131558747;

  /**
   * Highest entry: 0x164 is 356, giving 2131558756. Values are sparse, so one id cannot be found
   * by adding one to its neighbour's value.
   */
  public static int id_7f0d0164 = 2131558756;

  // Named layouts on the splash path, read from R.
  public static int bottomNav = R.layout.bottom_nav;

  // The invite friends screen's layouts, read from R.
  public static int progressDetail = R.layout.progress_detail;

  // CostaTextInput's, forgot password's and the notification prompt's layouts, read from R.
  public static int costaTextInput = R.layout.costa_text_input;
  public static int inputForm = R.layout.input_form;
  public static int animatedStatus = R.layout.animated_status;

  // Layouts of the contactless menu rows (ott part), read from R.
  public static int singleText = R.layout.binding_single_text;
  public static int iconLabel = R.layout.binding_icon_label;
  public static int layout_linear_image_text = R.layout.binding_linear_image_text;
  public static int emptyState = R.layout.binding_empty_state;

  // The order-to-table host layout (ott part), read from R.
  public static int fragmentHost = R.layout.fragment_host_nav;

  // The table row (ott part), read from R.
  public static int layout_text_image = R.layout.binding_text_image;
  public static int itemTable = R.layout.binding_text_image;

  // The table list screen (ott part), read from R.
  public static int list = R.layout.ott_table_list;
  // The register form (SignUpFormBinding), read from R.
  public static int signUpForm = R.layout.sign_up_form;
  // The express codes list (app.ui.binding3.RecyclerSectionBinding), read from R.
  public static int recyclerSectionLayout = R.layout.recycler_section;

  // Change date of birth: the screen and its date input (DobInputFragment's SingleInputBinding).
  public static int changeDob = R.layout.activity_change_dob;
  public static int singleInput = R.layout.single_input;

  // CostaTextInputLayout's frame around its input (register3), read from R.
  public static int costaTextInputLayout = R.layout.costa_text_input_layout;

  // PasswordLayout's content (FormInputBinding).
  public static int passwordLayout = R.layout.password_layout;

  // Change email (LoginBinding).
  public static int fragment_login = R.layout.change_email;

  // Change password (PasswordBinding).
  public static int fragment_password = R.layout.change_password;

  // The password form with its rule labels (register3), read from R.
  public static int passwordForm = R.layout.password_form;
  // The invite code field (app.ui.binding3.InputFieldBinding) (register3), read from R.
  public static int inputField = R.layout.input_field;
  // The generic popup (app.ui.binding3.TextButtonBinding, GenericPopupFragment) (register3), read from R.
  public static int textButton = R.layout.text_button;
  // Contact preferences (QuaviNorBinding) and its collapsible section (CostaCollapsibleLayout).
  public static int quaviNor = R.layout.quavi_nor;
  public static int costaCollapsibleLayout = R.layout.costa_collapsible_layout;
  // A payment card's row (payment part).
  public static int view_payment_card = R.layout.view_payment_card;
  // The payment-card list screen (ListScreenBinding; payment2 part).
  public static int fragment_result_v4 = R.layout.fragment_result_v4;
  // The add-card screen (InputFormBinding2; payment2 part).
  public static int y = R.layout.activity_add_card;
  // The game screen's layouts (notiflanding).
  public static int fragment_animation = R.layout.fragment_animation;
  public static int fragment_details = R.layout.fragment_details;
  public static int view_detail_action_screen_v4 = R.layout.view_detail_action_screen_v4;
  public static int game_error_panel = R.layout.game_error_panel;
  public static int buttonGuideline = R.layout.button_guideline;
  public static int game_dialog = R.layout.game_dialog;
  // The basket screen's layout (basket).
  public static int container = R.layout.activity_new_basket;
  // The basket's content (basket part): BasketFragment, its line list and rows, the fulfilment row and
  // methods, the store confirmation, the device-data page, the empty and error baskets (the data-binding
  // layouts of uk.co.brilevia.costa.costa.DataBinderMapperImpl).
  public static int progressFragment = R.layout.progress_fragment;
  public static int basketListFragment = R.layout.ss_recyclerview;
  public static int settingsToggleLayout = R.layout.binding3_settings_toggle;
  public static int textView = R.layout.binding3_text_view;
  public static int buttonRow = R.layout.basket_fulfilment_row;
  public static int screenRecyclerLayout = R.layout.fulfilment_selection;
  public static int fragmentHostLayout = R.layout.preorder_selection;
  /** The pre-order sheet's pages (RecyclerPanelBinding, ButtonSpinnerBinding). */
  public static int recyclerPanelLayout = R.layout.recycler_panel;
  public static int buttonSpinner = R.layout.button_spinner;
  public static int progressButtonRoot = R.layout.checkout_place_order;
  public static int map = R.layout.confirm_store_map;
  public static int webview_layout = R.layout.device_data_web_view;
  public static int emptyBasketFragment = R.layout.empty_basket_fragment;
  public static int errorBasketFragment = R.layout.error_basket_fragment;
  // The basket's rewards section (BasketRewardsListFragment, ListScreenBinding2) and its rows (TitleOnlyBinding).
  public static int fragment_basket_rewards_list = R.layout.basket_rewards_list_fragment;
  public static int titleOnlyLayout = R.layout.basket_reward_item;
  // The in-flight order banner and order selection sheet (dashfrag).
  public static int lottieMessage = R.layout.lottie_message;
  public static int listWithHeader = R.layout.list_with_header;
  public static int orderInFlightItem = R.layout.item_order_in_flight;
  /** The orders tab (app.ui.binding3.HomeBinding), its basket icon (LoadingBinding2), a menu page (RecyclerBinding). */
  public static int home = R.layout.home;
  public static int activity_build_v4 = R.layout.activity_build_v4;
  public static int recyclerList = R.layout.recycler_list;
  /** The menu's rows (app.customisation.categories.MenuItemAdapter): each layout's id is its row's view type. */
  public static int segmentItemType = R.layout.section_text_heading;
  public static int productItemType = R.layout.product_grid_item;
  public static int viewAllItemType = R.layout.view_all_item;
  public static int footerItemType = R.layout.footer_item;
  // The contactless express screens' layouts (express part), read from R.
  public static int layout_recycler_footer = R.layout.layout_recycler_footer;
  public static int scroll_lottie_layout = R.layout.scroll_lottie_layout;
  public static int scrollContent = R.layout.scroll_content;
  // The closed-site pick-up point screen (express part), read from R.
  public static int layout_frame_recycler = R.layout.layout_frame_recycler;
  // Closed-site delivery's host (FrameLayoutBinding) and flow (CsdActivity; express part), read from R.
  public static int frameLayout = R.layout.csd_host;
  public static int csdGraph = R.xml.csd_nav_graph;
  /** The customisation screen (DetailScreenBinding). */
  public static int detailScreen = R.layout.detail_screen;
  /** A payment card's row (CardBinding2; paying). */
  public static int card = R.layout.card;
  /** The cart migration's dialogs (app.cart.migration: LoadingBinding3, StatusBinding, ResultsBinding). */
  public static int loading = R.layout.loading;
  public static int status = R.layout.status;
  public static int fragment_results = R.layout.fragment_results;
  /** The checkout's Google Pay button (app.gpay2.GPayFragment, LoadingBinding). */
  public static int layout_loading = R.layout.layout_loading;
  /** The start of an order: the prepare-order screen (ButtonPanelBinding) and the start-an-order screen (SummaryBinding). */
  public static int button_panel = R.layout.prepare_order;
  public static int summary = R.layout.start_an_order;
}
