/*
 * Collects resource ids as public, non-final static int fields, so other classes can read an id
 * through a descriptive field name. The named fields copy an id from a generated R class's string
 * table when this class initializes. A long block instead holds bare integer literals whose names
 * are id_ followed by hexadecimal digits. There are no methods. Each field is set once by its
 * initializer and is afterwards only read, or reassigned, by outside code. Two fields near the top
 * name R by its full package, and all others use the plain R of this package.
 */
package app.resources6;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance can be
 * created, but it carries no state, because every member is static. Being final, the class cannot
 * be subclassed, yet all its fields stay writable from any class.
 */
public final class ResourceIdsSecondary {
  /** The account settings' result messages (change password, change email). */
  public static int passwordChangedMessage = uk.co.brilevia.costa.costa.R.string.change_password_success;
  /**
   * Both this field and passwordChangedMessage name R by its full package, while every later field
   * writes plain R. With no import in the file, plain R resolves to the class R in app.resources6,
   * so these two ids come from a different generated class than the rest.
   */
  public static int emailChanged = uk.co.brilevia.costa.costa.R.string.change_email_success;

  /**
   * The literal block starts here and runs to id_7f1403ef. Each field's name carries hexadecimal
   * digits and its value is a decimal literal. For this one, 0x7f140047 is 2130706432 + 1310720 +
   * 71 = 2132017223, the literal assigned. Nothing in the code compares a name with its value, so
   * editing one leaves the other unchanged.
   */
  public static int id_7f140047 = 2132017223;

  public static int id_7f1400ca = 2132017354;

  public static int id_7f1401b0 = 2132017584;

  public static int id_7f1402a9 = 2132017833;

  public static int id_7f14030c = 2132017932;

  public static int id_7f1403f0 = 2132018160;

  /**
   * These literals are not read from any R class, so a rebuild that renumbers resources leaves
   * them exactly as written. Only the named fields further down follow R.
   */
  public static int id_7f140048 = 2132017224;

  public static int id_7f1400cb = 2132017355;

  public static int id_7f1401b2 = 2132017586;

  public static int id_7f1402aa = 2132017834;

  public static int id_7f14030d = 2132017933;

  public static int id_7f1403f1 = 2132018161;

  /**
   * Every literal in this block begins with 2132, which is below Integer.MAX_VALUE (2147483647).
   * Each is therefore a positive int that fits without overflow and needs no long suffix.
   */
  public static int id_7f140049 = 2132017225;

  public static int id_7f1400cc = 2132017356;

  public static int id_7f1401b3 = 2132017587;

  public static int id_7f1402c0 = 2132017856;

  public static int id_7f14030e = 2132017934;

  public static int id_7f1403f2 = 2132018162;

  public static int id_7f14004b = 2132017227;

  public static int id_7f1400cd = 2132017357;

  public static int id_7f1401b4 = 2132017588;

  public static int id_7f1402cc = 2132017868;

  public static int id_7f14030f = 2132017935;

  public static int id_7f1403f3 = 2132018163;

  /**
   * The fields are interleaved rather than sorted: id_7f14004d sits beside id_7f1400ce. Order has
   * no effect here, because each initializer is a plain constant and none reads another field, so
   * the textual order of static initialization never changes a value.
   */
  public static int id_7f14004d = 2132017229;

  public static int id_7f1400ce = 2132017358;

  public static int id_7f1401b5 = 2132017589;

  public static int id_7f1402cd = 2132017869;

  public static int id_7f140310 = 2132017936;

  public static int id_7f1403f4 = 2132018164;

  public static int id_7f14004e = 2132017230;

  public static int id_7f1400fa = 2132017402;

  public static int id_7f1401b7 = 2132017591;

  public static int id_7f1402ce = 2132017870;

  public static int id_7f140311 = 2132017937;

  public static int id_7f1403f5 = 2132018165;

  /**
   * Because the fields are static but not final, none is a constant variable. Code elsewhere
   * cannot use them as switch case labels or as annotation element values, and has to compare them
   * at run time, for example with if and else.
   */
  public static int id_7f14004f = 2132017231;

  public static int id_7f1400fe = 2132017406;

  public static int id_7f1401b8 = 2132017592;

  public static int id_7f1402d0 = 2132017872;

  public static int id_7f140312 = 2132017938;

  public static int id_7f1403f6 = 2132018166;

  public static int id_7f140050 = 2132017232;

  public static int id_7f140100 = 2132017408;

  public static int id_7f1401bd = 2132017597;

  public static int id_7f1402d1 = 2132017873;

  public static int id_7f140314 = 2132017940;

  public static int id_7f1403f7 = 2132018167;

  public static int id_7f140052 = 2132017234;

  public static int id_7f140102 = 2132017410;

  public static int id_7f1401be = 2132017598;

  public static int id_7f1402d2 = 2132017874;

  public static int id_7f140315 = 2132017941;

  public static int id_7f1403f8 = 2132018168;

  public static int id_7f140054 = 2132017236;

  public static int id_7f140105 = 2132017413;

  public static int id_7f1401c5 = 2132017605;

  public static int id_7f1402d3 = 2132017875;

  public static int id_7f140316 = 2132017942;

  public static int id_7f1403f9 = 2132018169;

  /**
   * Any class can assign a new int to any of these fields, and later reads see that value. Without
   * synchronization or volatile, the Java memory model does not promise that a write made on one
   * thread is seen by reads on another.
   */
  public static int id_7f140055 = 2132017237;

  public static int id_7f140106 = 2132017414;

  public static int id_7f1401cc = 2132017612;

  public static int id_7f1402d4 = 2132017876;

  public static int id_7f140317 = 2132017943;

  public static int id_7f140401 = 2132018177;

  public static int id_7f140056 = 2132017238;

  public static int id_7f14010b = 2132017419;

  public static int id_7f1401cf = 2132017615;

  public static int id_7f1402d5 = 2132017877;

  public static int id_7f140319 = 2132017945;

  public static int id_7f140403 = 2132018179;

  public static int id_7f140057 = 2132017239;

  public static int id_7f14010c = 2132017420;

  public static int id_7f1401e2 = 2132017634;

  public static int id_7f1402d7 = 2132017879;

  public static int id_7f14031b = 2132017947;

  public static int id_7f140407 = 2132018183;

  public static int id_7f140059 = 2132017241;

  public static int id_7f14010d = 2132017421;

  public static int id_7f1401e4 = 2132017636;

  public static int id_7f1402da = 2132017882;

  public static int id_7f14031d = 2132017949;

  public static int id_7f140409 = 2132018185;

  /**
   * All fields receive their values in the class's static initializer, which runs when
   * ResourceIdsSecondary is first used. A read that happens while that initializer is still
   * running, for example during a circular class initialization, sees the default 0 for any field
   * not yet reached.
   */
  public static int id_7f14005d = 2132017245;

  public static int id_7f14010f = 2132017423;

  public static int id_7f1401e5 = 2132017637;

  public static int id_7f1402db = 2132017883;

  public static int id_7f14032a = 2132017962;

  public static int id_7f14040d = 2132018189;

  public static int id_7f14005e = 2132017246;

  public static int id_7f140110 = 2132017424;

  public static int id_7f1401e8 = 2132017640;

  public static int id_7f1402dc = 2132017884;

  public static int id_7f14032b = 2132017963;

  public static int id_7f140439 = 2132018233;

  public static int id_7f14005f = 2132017247;

  public static int id_7f140114 = 2132017428;

  public static int id_7f1401e9 = 2132017641;

  public static int id_7f1402dd = 2132017885;

  public static int id_7f14032c = 2132017964;

  public static int id_7f14043e = 2132018238;

  public static int id_7f140060 = 2132017248;

  public static int id_7f140117 = 2132017431;

  public static int id_7f1401ea = 2132017642;

  public static int id_7f1402de = 2132017886;

  public static int id_7f14032d = 2132017965;

  public static int id_7f14043f = 2132018239;

  public static int id_7f140061 = 2132017249;

  public static int id_7f14011a = 2132017434;

  public static int id_7f1401ec = 2132017644;

  public static int id_7f1402df = 2132017887;

  public static int id_7f14032e = 2132017966;

  public static int id_7f140440 = 2132018240;

  public static int id_7f140062 = 2132017250;

  public static int id_7f14011c = 2132017436;

  public static int id_7f1401ed = 2132017645;

  public static int id_7f1402e0 = 2132017888;

  public static int id_7f14032f = 2132017967;

  public static int id_7f140441 = 2132018241;

  /**
   * A field here carries only an int. Nothing in this class records a resource type or a use for a
   * literal, so what an id may be passed to is decided entirely by the code that reads it.
   */
  public static int id_7f140063 = 2132017251;

  public static int id_7f14011e = 2132017438;

  public static int id_7f1401ee = 2132017646;

  public static int id_7f1402e1 = 2132017889;

  public static int id_7f140331 = 2132017969;

  public static int id_7f14044a = 2132018250;

  public static int id_7f140069 = 2132017257;

  public static int id_7f140129 = 2132017449;

  public static int id_7f1401f3 = 2132017651;

  public static int id_7f1402e2 = 2132017890;

  public static int id_7f140332 = 2132017970;

  public static int id_7f14044b = 2132018251;

  public static int id_7f14006a = 2132017258;

  public static int id_7f14012a = 2132017450;

  public static int id_7f1401f4 = 2132017652;

  public static int id_7f1402e3 = 2132017891;

  public static int id_7f140335 = 2132017973;

  public static int id_7f140454 = 2132018260;

  public static int id_7f140090 = 2132017296;

  public static int id_7f14012b = 2132017451;

  public static int id_7f1401f5 = 2132017653;

  public static int id_7f1402e4 = 2132017892;

  public static int id_7f14033d = 2132017981;

  public static int id_7f140458 = 2132018264;

  public static int id_7f140094 = 2132017300;

  public static int id_7f140132 = 2132017458;

  public static int id_7f1401f6 = 2132017654;

  public static int id_7f1402e5 = 2132017893;

  public static int id_7f140351 = 2132018001;

  public static int id_7f140459 = 2132018265;

  /**
   * id_7f14001b comes after id_7f140353 in the text. In this block, search for a field by its name
   * rather than by its position.
   */
  public static int id_7f140098 = 2132017304;

  public static int id_7f14015c = 2132017500;

  public static int id_7f1401f9 = 2132017657;

  public static int id_7f1402e7 = 2132017895;

  public static int id_7f140353 = 2132018003;

  public static int id_7f14001b = 2132017179;

  public static int id_7f140099 = 2132017305;

  public static int id_7f14015d = 2132017501;

  public static int id_7f1401fa = 2132017658;

  public static int id_7f1402e8 = 2132017896;

  public static int id_7f140354 = 2132018004;

  public static int id_7f14001c = 2132017180;

  public static int id_7f14009a = 2132017306;

  public static int id_7f14015f = 2132017503;

  public static int id_7f140200 = 2132017664;

  public static int id_7f1402e9 = 2132017897;

  public static int id_7f140355 = 2132018005;

  public static int id_7f140023 = 2132017187;

  public static int id_7f14009b = 2132017307;

  public static int id_7f140169 = 2132017513;

  public static int id_7f140202 = 2132017666;

  public static int id_7f1402ea = 2132017898;

  public static int id_7f140357 = 2132018007;

  public static int id_7f140024 = 2132017188;

  public static int id_7f14009c = 2132017308;

  public static int id_7f14016d = 2132017517;

  public static int id_7f140203 = 2132017667;

  public static int id_7f1402eb = 2132017899;

  public static int id_7f140358 = 2132018008;

  public static int id_7f140025 = 2132017189;

  public static int id_7f14009d = 2132017309;

  public static int id_7f14016e = 2132017518;

  public static int id_7f140204 = 2132017668;

  public static int id_7f1402ec = 2132017900;

  public static int id_7f14035a = 2132018010;

  public static int id_7f140027 = 2132017191;

  public static int id_7f14009e = 2132017310;

  public static int id_7f140172 = 2132017522;

  public static int id_7f140205 = 2132017669;

  public static int id_7f1402ed = 2132017901;

  public static int id_7f14035b = 2132018011;

  public static int id_7f14002f = 2132017199;

  public static int id_7f14009f = 2132017311;

  public static int id_7f140173 = 2132017523;

  public static int id_7f140206 = 2132017670;

  public static int id_7f1402ee = 2132017902;

  public static int id_7f14035c = 2132018012;

  public static int id_7f140031 = 2132017201;

  public static int id_7f1400a1 = 2132017313;

  public static int id_7f140174 = 2132017524;

  public static int id_7f140207 = 2132017671;

  public static int id_7f1402ef = 2132017903;

  public static int id_7f14035f = 2132018015;

  public static int id_7f140032 = 2132017202;

  public static int id_7f1400a2 = 2132017314;

  public static int id_7f140175 = 2132017525;

  public static int id_7f140208 = 2132017672;

  public static int id_7f1402f0 = 2132017904;

  public static int id_7f140361 = 2132018017;

  public static int id_7f140033 = 2132017203;

  public static int id_7f1400a8 = 2132017320;

  public static int id_7f140176 = 2132017526;

  public static int id_7f140209 = 2132017673;

  public static int id_7f1402f9 = 2132017913;

  public static int id_7f140364 = 2132018020;

  public static int id_7f140034 = 2132017204;

  public static int id_7f1400aa = 2132017322;

  public static int id_7f140178 = 2132017528;

  public static int id_7f14020c = 2132017676;

  public static int id_7f1402fb = 2132017915;

  public static int id_7f140366 = 2132018022;

  public static int id_7f140036 = 2132017206;

  public static int id_7f1400ab = 2132017323;

  public static int id_7f140179 = 2132017529;

  public static int id_7f14020d = 2132017677;

  public static int id_7f1402fc = 2132017916;

  public static int id_7f14036a = 2132018026;

  public static int id_7f140037 = 2132017207;

  public static int id_7f1400b4 = 2132017332;

  public static int id_7f14017a = 2132017530;

  public static int id_7f140214 = 2132017684;

  public static int id_7f1402fe = 2132017918;

  public static int id_7f14036d = 2132018029;

  public static int id_7f140038 = 2132017208;

  public static int id_7f1400b5 = 2132017333;

  public static int id_7f14018f = 2132017551;

  public static int id_7f140219 = 2132017689;

  public static int id_7f1402ff = 2132017919;

  public static int id_7f14036f = 2132018031;

  public static int id_7f14003a = 2132017210;

  public static int id_7f1400b6 = 2132017334;

  public static int id_7f140190 = 2132017552;

  public static int id_7f14023f = 2132017727;

  public static int id_7f140300 = 2132017920;

  public static int id_7f140395 = 2132018069;

  public static int id_7f14003b = 2132017211;

  public static int id_7f1400b7 = 2132017335;

  public static int id_7f140191 = 2132017553;

  public static int id_7f140240 = 2132017728;

  public static int id_7f140301 = 2132017921;

  public static int id_7f140397 = 2132018071;

  public static int id_7f14003c = 2132017212;

  public static int id_7f1400bb = 2132017339;

  public static int id_7f140192 = 2132017554;

  public static int id_7f140241 = 2132017729;

  public static int id_7f140302 = 2132017922;

  public static int id_7f140398 = 2132018072;

  public static int id_7f14003d = 2132017213;

  public static int id_7f1400bc = 2132017340;

  public static int id_7f140193 = 2132017555;

  public static int id_7f140244 = 2132017732;

  public static int id_7f140303 = 2132017923;

  public static int id_7f14039f = 2132018079;

  public static int id_7f14003e = 2132017214;

  public static int id_7f1400bd = 2132017341;

  public static int id_7f140194 = 2132017556;

  public static int id_7f140245 = 2132017733;

  public static int id_7f140304 = 2132017924;

  public static int id_7f1403ae = 2132018094;

  public static int id_7f14003f = 2132017215;

  public static int id_7f1400be = 2132017342;

  public static int id_7f140195 = 2132017557;

  public static int id_7f140246 = 2132017734;

  public static int id_7f140305 = 2132017925;

  public static int id_7f1403d2 = 2132018130;

  public static int id_7f140040 = 2132017216;

  public static int id_7f1400c3 = 2132017347;

  public static int id_7f14019d = 2132017565;

  public static int id_7f140247 = 2132017735;

  public static int id_7f140306 = 2132017926;

  public static int id_7f1403d3 = 2132018131;

  public static int id_7f140042 = 2132017218;

  public static int id_7f1400c5 = 2132017349;

  public static int id_7f1401a8 = 2132017576;

  public static int id_7f14028b = 2132017803;

  public static int id_7f140307 = 2132017927;

  public static int id_7f1403d4 = 2132018132;

  public static int id_7f140043 = 2132017219;

  public static int id_7f1400c6 = 2132017350;

  public static int id_7f1401a9 = 2132017577;

  public static int id_7f140297 = 2132017815;

  public static int id_7f140308 = 2132017928;

  public static int id_7f1403d5 = 2132018133;

  public static int id_7f140044 = 2132017220;

  public static int id_7f1400c7 = 2132017351;

  public static int id_7f1401aa = 2132017578;

  public static int id_7f140298 = 2132017816;

  public static int id_7f140309 = 2132017929;

  public static int id_7f1403de = 2132018142;

  public static int id_7f140045 = 2132017221;

  public static int id_7f1400c8 = 2132017352;

  public static int id_7f1401ae = 2132017582;

  public static int id_7f14029a = 2132017818;

  public static int id_7f14030a = 2132017930;

  public static int id_7f1403e3 = 2132018147;

  public static int id_7f140046 = 2132017222;

  public static int id_7f1400c9 = 2132017353;

  public static int id_7f1401af = 2132017583;

  public static int id_7f1402a1 = 2132017825;

  public static int id_7f14030b = 2132017931;

  /**
   * This is the last literal field. Every named field that follows takes its value from an
   * R.string field instead of a literal.
   */
  public static int id_7f1403ef = 2132018159;

  // Named strings of the code screen's Google Wallet card (WalletLoyaltyCard), read from R.
  public static int walletIssuerName = R.string.qr_wallet_issuer_name;
  /**
   * From here on, each initializer reads an R.string field. If that field is a compile-time
   * constant, javac copies its value into this class, so a changed R takes effect here only after
   * this file is recompiled. If it is not a constant, the value is read from R when this class
   * initializes.
   */
  public static int walletProgramName = R.string.qr_wallet_program_name;

  // The invite friends screen's error panel (ReferralCodeViewModel), read from R.
  public static int errorTitle = R.string.error_title;
  /**
   * errorTitle and errorMessage read error_title and error_message. These resources are distinct
   * from those behind network_error_title, network_error_message and the unknownError pair, so a
   * change to one text does not carry over to the others.
   */
  public static int errorMessage = R.string.error_message;
  // Contactless additive text (ott part), read from R.
  public static int additive_default_value = R.string.additive_default_value;

  // The table list's texts (ott part), read from R.
  public static int placeholderText = R.string.ott_select_table_placeholder;
  /**
   * placeholderText and selectTableFooter are separate ids for the table list. A field holds only
   * the id, so turning it into text is left to whatever code reads it.
   */
  public static int selectTableFooter = R.string.ott_select_table_footer;
  // Named strings of the register screen (RegisterViewModel), read from R.
  public static int email_required = R.string.register_email_required;
  public static int email_invalid = R.string.register_email_invalid;
  /**
   * email_required, email_invalid and card_already_registered take the snake-case names of their
   * resources. Fields such as emailChanged or errorTitle use camelCase names that differ from
   * their resources, so searching by resource name finds only some of the fields.
   */
  public static int card_already_registered = R.string.register_card_already_registered;
  // The date of birth field (DobInputFragment): its hint and its invalid-date message.
  public static int h4 = R.string.register_dob_hint;
  /**
   * h4 holds the id of register_dob_hint, and dob_invalid holds that of register_dob_invalid. The
   * two are independent fields, so reassigning one leaves the other unchanged.
   */
  public static int dob_invalid = R.string.register_dob_invalid;
  // The developer settings screen (devsettings.DevSettingsActivity, DashboardSettingsViewModel), read from R.
  public static int layoutChangesMessage = R.string.dev_settings_layout_changes_message;
  public static int restartLabel = R.string.dev_settings_restart;
  public static int variantLabel = R.string.dev_settings_variant_label;
  public static int variantMenuTitle = R.string.dev_settings_variant_menu_title;
  /**
   * Each header, title and subtitle of the developer settings has its own field, copied from R one
   * at a time. None of these values is derived from another field.
   */
  public static int dashboardSettingsHeader = R.string.dev_settings_dashboard_header;
  public static int dashboardVariantTitle = R.string.dev_settings_dashboard_variant_title;
  public static int developerFlagDTitle = R.string.dev_settings_digital_transformation;
  public static int expressCodeTitle = R.string.dev_settings_express_code;
  public static int featureFlagsHeader = R.string.dev_settings_feature_flags_header;
  public static int brarevelOverviewTitle = R.string.dev_settings_overview_title;
  public static int brarevelOverviewSubtitle = R.string.dev_settings_overview_subtitle;
  public static int developerFlagKTitle = R.string.dev_settings_loyalty_optimisation_title;
  public static int developerFlagKSubtitle = R.string.dev_settings_loyalty_optimisation_subtitle;
  public static int deleteAccountPageTitle = R.string.dev_settings_delete_account_title;
  public static int deleteAccountPageSubtitle = R.string.dev_settings_delete_account_subtitle;
  public static int developerFlagJTitle = R.string.dev_settings_click_and_serve_title;
  /**
   * developerFlagJSubtitle reads click_and_serve_phase2_subtitle while its title reads
   * click_and_serve_title. The pair come from resources whose names differ by more than a suffix.
   */
  public static int developerFlagJSubtitle = R.string.dev_settings_click_and_serve_phase2_subtitle;
  public static int developerFlagMSubtitle = R.string.dev_settings_csd_trial_subtitle;
  public static int csdOverviewSubtitle = R.string.dev_settings_csd_overview_subtitle;
  /**
   * developerFlagMSubtitle, csdOverviewSubtitle and developerFlagISubtitle read three distinct
   * csd_ resources, so each subtitle text is separate.
   */
  public static int developerFlagISubtitle = R.string.dev_settings_csd_user_trial_subtitle;
  public static int developerFlagFSubtitle = R.string.dev_settings_reg_subtitle_skip_copy_subtitle;

  // The express codes list's title (app.qrcode.QrCodeActivity).
  public static int express_qr_codes_title = R.string.express_qr_codes_title;

  // Change date of birth (ChangeDobActivity, app.dob.ui.DobViewModel).
  public static int dobSaveLabel = R.string.change_dob_save;
  public static int dobSavingLabel = R.string.change_dob_saving;
  public static int dobUnchangedLabel = R.string.change_dob_unchanged;
  public static int footerText = R.string.change_dob_footer;
  /**
   * The change date of birth screen has five ids here, for its save, saving, unchanged, footer and
   * loading texts. Each value is fixed once this class has initialized, unless outside code
   * reassigns it.
   */
  public static int loadingText = R.string.change_dob_loading;
  // The invite code field's result messages (InviteCodeInputValidationView) (register3).
  public static int inviteCodeSuccessMessage = R.string.invite_code_success_message;
  /**
   * The success message and the error message sit in separate fields. Which one is shown is
   * decided by the reading code, not here.
   */
  public static int inviteCodeErrorMessage = R.string.invite_code_error_message;
  // Contact preferences (QuaviNorActivity).
  public static int loading_preferences = R.string.quavinor_loading;
  public static int preferences_error_message = R.string.quavinor_error_message;
  public static int preferences_saved_title = R.string.quavinor_saved_title;
  public static int preferences_saved_message = R.string.quavinor_saved_message;
  public static int privacy_name = R.string.quavinor_privacy_name;
  public static int preferences_policy = R.string.quavinor_policy;
  /**
   * privacy_url, like the other preference fields, holds a string resource id rather than text.
   * The text itself is available only once a caller resolves the id.
   */
  public static int privacy_url = R.string.quavinor_privacy_url;
    // The marketing re-prompt's last button (MarketingPopupFactory) (register4).
    public static int dismiss = R.string.dismiss;
    // The payment-card screen (payment part).
    public static int unknownCardType = R.string.payment_card_unknown;
    /**
     * cardNumberFormat and cardLabelFormat are plain ints, like every field here. Whatever
     * placeholders their resources hold are filled in where the id is resolved, not in this class.
     */
    public static int cardNumberFormat = R.string.payment_card_number_format;
    public static int cardLabelFormat = R.string.payment_card_label_format;
    public static int removeCard = R.string.payment_remove_card;
    public static int removeCardMessage = R.string.payment_remove_card_message;
    public static int changePaymentTitle = R.string.payment_change_title;
    public static int cardsErrorMessage = R.string.payment_cards_error_message;
    public static int loadErrorMessage = R.string.payment_load_error_message;
    /**
     * cancel reads the generic R.string.cancel rather than a payment_ resource. A change to that
     * resource's text therefore reaches every reader of R.string.cancel, not only this screen.
     */
    public static int cancel = R.string.cancel;

    // The add-card screen (payment2 part).
    public static int merchant_payment_contemporary_card = R.string.payment_merchant_label;
    public static int securityCodeError = R.string.payment_security_code_error;
    public static int cardBrandError = R.string.payment_card_brand_error;
    public static int connectionErrorTitle = R.string.payment_connection_error_title;
    public static int connectionErrorMessage = R.string.payment_connection_error_message;
    public static int deletingBasketErrorTitle = R.string.deleting_basket_error_title;
    /**
     * The deleting-basket pair sits among the add-card texts but reads deleting_basket_ resources,
     * not payment_ ones. Its place in the list has no effect on its value.
     */
    public static int deletingBasketErrorMessage = R.string.deleting_basket_error_message;
    public static int unknownErrorTitle = R.string.payment_unknown_error_title;
    public static int unknownErrorMessage = R.string.loyalty_error_unknown;
    /** The placed-order screen's footer titles (OrderFooterStateMapper). */
    public static int order_details_footer_title_track = R.string.order_details_footer_title_track;
    /**
     * The two footer titles are separate ids. No field here records which one applies, so the
     * reading code makes that choice.
     */
    public static int order_details_footer_title_received = R.string.order_details_footer_title_received;
    // The game screen's texts (notiflanding).
    public static int gameErrorMessage = R.string.game_error_message;
    public static int expiryLabel = R.string.game_expiry_label;
    public static int expiryFormat = R.string.game_expiry_format;
    /** The placed order's item row: its price (CartItemsAdapter). */
    public static int itemPrice = R.string.placed_order_item_price;
    /** The receipt's share sheet: its chooser title and subject (app.support.PdfUtilsKt.sharePdf). */
    public static int share_pdf = R.string.share_pdf;
    /**
     * share_pdf and share_pdf_subject read two different resources, so the chooser title and the
     * subject can be changed independently.
     */
    public static int share_pdf_subject = R.string.share_pdf_subject;
    /** The placed order's details: prices, table, order-placed time and pickup location (OrderInformationMapper, SubLocationLabelFormatter). */
    public static int priceFormat = R.string.placed_order_item_price;
    public static int tableNumberFormat = R.string.order_details_table_number_format;
    public static int orderPlacedFormat = R.string.order_details_order_placed_format;
    public static int subLocationFormat = R.string.order_details_sub_location_format;
    public static int locationFormat = R.string.order_details_location_format;
    /**
     * tableNumberFormat through defaultStoreName each read a distinct order_details_ resource.
     * Only priceFormat in this group shares its resource with another field.
     */
    public static int defaultStoreName = R.string.order_details_default_store_name;
    /** The basket screen's title (basket). */
    public static int basketTitle = R.string.basket_title;
    /** The store confirmation before checkout (app.melterio.ConfirmStoreDialog; basket part). */
    public static int storeConfirmationText = R.string.store_confirmation_text;
    /** The basket's fulfilment row and methods (app.di.fulfilment, basket.fulfilment.selection; basket part). */
    public static int takeAwayTitle = R.string.fulfilment_take_away_title;
    public static int takeAwayTimeSlotTitle = R.string.fulfilment_take_away_time_slot_title;
    public static int takeAwayPreorderTitle = R.string.fulfilment_take_away_preorder_title;
    /**
     * The field name and the resource name often differ: takeAwayNoTimeSlotsDescription, for
     * example, reads fulfilment_take_away_no_time_slots. When tracing where a text comes from,
     * search by the resource name.
     */
    public static int takeAwayNoTimeSlotsDescription = R.string.fulfilment_take_away_no_time_slots;
    public static int eatInTitle = R.string.fulfilment_eat_in_title;
    public static int eatInDescription = R.string.fulfilment_eat_in_description;
    public static int brarevelTitle = R.string.fulfilment_brarevel_title;
    public static int brarevelSubtitle = R.string.fulfilment_brarevel_subtitle;
    public static int brarevelUnavailableMessage = R.string.fulfilment_brarevel_unavailable;
    public static int preorderWarning = R.string.fulfilment_preorder_warning;
    /** The pre-order sheet: its title on the time page, the time page's first entry (TimeSlotListViewModel). */
    public static int scrollTarget = R.string.fulfilment_preorder_warning;
    public static int currentTimeSlotLabel = R.string.current_time_slot_label;
    /** The basket's checkout button labels (checkout2.OrderStep, PaymentStep; basket part). */
    public static int amend_order = R.string.checkout_amend_order;
    public static int add_payment_card = R.string.checkout_add_payment_card;
    public static int place_order = R.string.checkout_place_order;
    public static int place_order_points = R.string.checkout_place_order_points;
    public static int add_vehicle_details = R.string.checkout_add_vehicle_details;
    /**
     * The six checkout labels are independent ids. Which label a button shows is chosen by the
     * reading code, since none of these fields depends on another.
     */
    public static int checkout = R.string.checkout_checkout;
    /** The checkout's invalid-voucher error (app.provider2.InvalidVoucherSelectionErrorMapper; basket part). */
    public static int invalid_voucher_keep_title = R.string.checkout_invalid_voucher_keep_title;
    public static int invalid_voucher_keep_message = R.string.checkout_invalid_voucher_keep_message;
    public static int invalid_voucher_keep_button = R.string.checkout_invalid_voucher_keep_button;
    public static int invalid_voucher_clear_title = R.string.checkout_invalid_voucher_clear_title;
    public static int invalid_voucher_clear_message = R.string.checkout_invalid_voucher_clear_message;
    /**
     * The voucher error comes as two parallel sets, keep and clear. Each set has a title, a
     * message and a button, six fields in all.
     */
    public static int invalid_voucher_clear_button = R.string.checkout_invalid_voucher_clear_button;
    /** The menu page's custom-tab warm-up and its view-all tile's page (CategoryMenuFragment, MenuViewModel; orders). */
    public static int custom_tab_url = R.string.custom_tab_url;
    /**
     * viewAllScrollId holds the id of view_all_url. Callers receive that string resource's id
     * under this field name.
     */
    public static int viewAllScrollId = R.string.view_all_url;
    /** The customisation screen's texts (CustomisationFragment, CustomisationViewModel). */
    public static int loading_message = R.string.loading_message;
    public static int our_website = R.string.our_website;
    public static int our_website_url = R.string.our_website_url;
    public static int customisation_calorie_information = R.string.customisation_calorie_information;
    public static int network_error_title = R.string.network_error_title;
    public static int network_error_message = R.string.network_error_message;
    public static int price_format = R.string.price_format;
    public static int calories_format = R.string.calories_format;
    public static int addItemLabel = R.string.customisation_add_item;
    /**
     * addItemLabel and updateItemLabel are two ids for the same screen. Which one applies is not
     * recorded here.
     */
    public static int updateItemLabel = R.string.customisation_update_item;
  // The store facilities' names (app.store.mapping.FacilityTypeMapper), read from R.
  public static int facility_baby_changing = R.string.facility_baby_changing;
  public static int facility_click_and_serve = R.string.facility_click_and_serve;
  public static int facility_coffee_club = R.string.facility_coffee_club;
  public static int facility_collect = R.string.facility_collect;
  public static int facility_delivery = R.string.facility_delivery;
  public static int facility_disabled_access = R.string.facility_disabled_access;
  public static int facility_disabled_wc = R.string.facility_disabled_wc;
  public static int facility_drive_thru = R.string.facility_drive_thru;
  public static int facility_gift_card = R.string.facility_gift_card;
  public static int facility_pre_order_collect = R.string.facility_pre_order_collect;
  /**
   * There are eleven facility names, one field per facility, and each field shares its resource's
   * name. A facility not listed here has no id in this class.
   */
  public static int facility_wifi = R.string.facility_wifi;
    // The contactless express screens' texts (express part), read from R.
    public static int cxUnsupportedError = R.string.contactless_unsupported_error;
    /**
     * cxPaymentError reads contactless_timeout_error, and defaultMessage reads
     * contactless_menu_footer_url. In several contactless fields the field name and the resource
     * name differ.
     */
    public static int cxPaymentError = R.string.contactless_timeout_error;
    public static int menuLoadError = R.string.contactless_menu_load_error;
    public static int sendOrderError = R.string.contactless_send_order_error;
    public static int contactlessMenuLoading = R.string.contactless_menu_loading;
    public static int contactlessMenuTitle = R.string.contactless_menu_title;
    public static int defaultMessage = R.string.contactless_menu_footer_url;
    public static int lastOrderedTitle = R.string.contactless_last_ordered_title;
    public static int drinkNameFallback = R.string.contactless_drink_name_fallback;
    public static int cupSizeNameFallback = R.string.contactless_cup_size_name_fallback;
    public static int contactlessCupSizeLabel = R.string.contactless_cup_size_label;
    public static int contactlessFlavourLabel = R.string.contactless_flavour_label;
    public static int contactlessNoneLabel = R.string.contactless_none_label;
    public static int contactlessSugarShots = R.string.contactless_sugar_shots;
    public static int sugarTitle = R.string.contactless_sugar_unavailable_title;
    public static int sugarSubtitle = R.string.contactless_sugar_unavailable_subtitle;
    public static int flavourTitle = R.string.contactless_flavour_unavailable_title;
    /**
     * The sugar and flavour unavailable texts come as title and subtitle pairs, four fields in
     * all.
     */
    public static int flavourSubtitle = R.string.contactless_flavour_unavailable_subtitle;
    public static int contactlessPlaceCup = R.string.contactless_place_cup;
    public static int place_order_title = R.string.contactless_place_order_title;
    /**
     * sendingOrderMessage reads R.string.contactless_sending_order.
     * ResourceIdsGroupFour.sendingOrderTitle reads the same name from R.raw, a different nested
     * class of R, so the two fields do not share a resource.
     */
    public static int sendingOrderMessage = R.string.contactless_sending_order;
    public static int orderSentMessage = R.string.contactless_order_sent_message;
    public static int contactlessErrorRetry = R.string.contactless_error_retry;
    public static int contactlessErrorHome = R.string.contactless_error_home;
    public static int contactlessErrorRescan = R.string.contactless_error_rescan;
    /**
     * The three error actions, retry, home and rescan, each have their own field, followed by the
     * error footer text.
     */
    public static int errorFooterText = R.string.contactless_error_footer;
    // The closed-site pick-up point screen (express part), read from R.
    public static int storeNameFormat = R.string.csd_store_name_format;
    /**
     * storeNameFormat and csd_sub_location_info are two independent ids for the closed-site
     * screen, read from csd_ resources.
     */
    public static int csd_sub_location_info = R.string.csd_sub_location_info;
  // The checkout's payment row (BelbeTiaViewModel; paying).
  public static int cardDescription = R.string.payment_card_description;
  public static int expiredCardDescription = R.string.payment_expired_card_description;
  /**
   * cardDescription, expiredCardDescription and googlePay are separate ids, so the text for each
   * payment row state can change without touching the others.
   */
  public static int googlePay = R.string.payment_card_gpay;
  // The start-an-order and prepare-order screens (start of an order), read from R.
  public static int startAnOrderTitle = R.string.start_an_order_title;
  public static int startOrderWarmupUrl = R.string.start_order_warmup_url;
  public static int orderTitle = R.string.prepare_order_title;
  public static int uberEatsUrl = R.string.delivery_uber_eats_url;
  public static int deliverooUrl = R.string.delivery_deliveroo_url;
  /**
   * This is the last field. The three delivery fields hold resource ids, not link text, which is
   * available only after a caller resolves the id.
   */
  public static int justEatUrl = R.string.delivery_just_eat_url;
}
