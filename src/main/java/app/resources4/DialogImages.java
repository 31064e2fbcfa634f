/*
 * Resource ids as public static int fields: first 42 id_ fields each equal to the number in its
 * name, then named fields copied from R.drawable, R.raw and R.color when the class initializes.
 * None is final, so each use reads the field at run time and any code can reassign a value for
 * every later reader.
 */
package app.resources4;

public final class DialogImages {
    /**
     * Worked case: id_2131231278 holds 2131231278; the name repeats the value, so changing one
     * without the other breaks that match.
     */
    public static int id_2131231278 = 2131231278;
    public static int id_2131231295 = 2131231295;
    public static int id_2131231310 = 2131231310;
    public static int id_2131231311 = 2131231311;
    public static int id_2131231312 = 2131231312;
    public static int id_2131231313 = 2131231313;
    public static int id_2131231314 = 2131231314;
    public static int id_2131231315 = 2131231315;
    public static int id_2131231316 = 2131231316;
    public static int id_2131231317 = 2131231317;
    public static int id_2131231318 = 2131231318;
    public static int id_2131231319 = 2131231319;
    public static int id_2131231320 = 2131231320;
    public static int id_2131231324 = 2131231324;
    public static int id_2131231332 = 2131231332;
    public static int id_2131231339 = 2131231339;
    /**
     * The values step back here: 2131230900 is below the 2131231339 just above it, so the id_
     * fields are not in ascending order.
     */
    public static int id_2131230900 = 2131230900;
    public static int id_2131230914 = 2131230914;
    public static int id_2131230917 = 2131230917;
    public static int id_2131231000 = 2131231000;
    public static int id_2131231008 = 2131231008;
    public static int id_2131231009 = 2131231009;
    public static int id_2131231029 = 2131231029;
    public static int id_2131231036 = 2131231036;
    public static int id_2131231047 = 2131231047;
    public static int id_2131231051 = 2131231051;
    public static int id_2131231052 = 2131231052;
    public static int id_2131231054 = 2131231054;
    public static int id_2131231064 = 2131231064;
    public static int id_2131231067 = 2131231067;
    public static int id_2131231070 = 2131231070;
    public static int id_2131231078 = 2131231078;
    public static int id_2131231082 = 2131231082;
    public static int id_2131231128 = 2131231128;
    public static int id_2131231139 = 2131231139;
    public static int id_2131231144 = 2131231144;
    public static int id_2131231148 = 2131231148;
    public static int id_2131231181 = 2131231181;
    public static int id_2131231259 = 2131231259;
    public static int id_2131231262 = 2131231262;
    public static int id_2131231266 = 2131231266;
    public static int id_2131231267 = 2131231267;

    // Named drawables on the splash path, read from R.
    public static int DEFAULT_ACC_ICON = R.drawable.default_account_icon;

    // The rewards tab icon for each reward count (RewardIconResolver).
    public static int rewardCount0 = R.drawable.reward_count_0;
    public static int rewardCount1 = R.drawable.reward_count_1;
    public static int rewardCount2 = R.drawable.reward_count_2;
    public static int rewardCount3 = R.drawable.reward_count_3;
    public static int rewardCount4 = R.drawable.reward_count_4;
    public static int rewardCount5 = R.drawable.reward_count_5;
    public static int rewardCount6 = R.drawable.reward_count_6;
    public static int rewardCount7 = R.drawable.reward_count_7;
    public static int rewardCount8 = R.drawable.reward_count_8;
    public static int rewardCount9 = R.drawable.reward_count_9;
    /**
     * The ten numbered fields cover counts 0 through 9; this eleventh one carries no count.
     */
    public static int rewardCountDefault = R.drawable.reward_count_default;
    // The credit colours of the rewards history amounts (TransactionColorMapper).
    public static int creditColor = R.color.rewards_credit;
    public static int beansCreditColor = R.color.rewards_beans_credit;
    // ValidatableProgressButton's backgrounds (register screen).
    public static int backgroundValidated = R.drawable.register_button_validated;
    /**
     * Two backgrounds only, validated and default, while ColorIds has three text colours for the
     * same button, including textDisabled.
     */
    public static int backgroundDefault = R.drawable.register_button_default;

    // The password rule labels' backgrounds (PasswordValidationLabel) (register3), read from R.
    public static int labelBackgroundDefault = R.drawable.password_label_default;
    /**
     * Three label backgrounds, default, valid and invalid, against two label text colours in
     * ColorIds.
     */
    public static int labelBackgroundValid = R.drawable.password_label_valid;
    public static int labelBackgroundInvalid = R.drawable.password_label_invalid;
    // The generic popup's header image placeholder (GenericPopupFragment) (register3), read from R.
    public static int imagePlaceholder = R.drawable.generic_popup_image_placeholder;
    // The marketing re-prompt's header image (MarketingPopupFactory) (register4), read from R.
    public static int marketingRePrompt = R.drawable.marketing_re_prompt_header;
    // The header images of uk.co.renmerex.uimodule.dialog.DialogConfig's dialogs (dashboard2), read from R.
    public static int rewardShare = R.drawable.dialog_reward_share;
    public static int rewardAccepted = R.drawable.dialog_reward_accepted;
    public static int rewardsReceived = R.drawable.dialog_rewards_received;
    public static int checkInSuccess = R.drawable.dialog_check_in_success;
    public static int unusedVouchers = R.drawable.dialog_unused_vouchers;
    /** The placed order's store marker (PlacedOrder.toMapMarker). */
    public static int storeMarker = R.drawable.placed_order_store_marker;
    /** The onboarding pages' animations (onboarding4.OnboardingPageFactory; placed2). */
    public static int treat_a_friend_animation = R.raw.treat_a_friend_animation;
    /**
     * These four are R.raw ids, naming raw files rather than drawables, so they are opened as raw
     * resources, for example with Resources.openRawResource, not passed to drawable APIs.
     */
    public static int how_sharing_works_animation = R.raw.how_sharing_works_animation;
    public static int collect_pre_order_animation = R.raw.collect_pre_order_animation;
    public static int click_and_serve_animation = R.raw.click_and_serve_animation;
    // The store finder's status icons (app.location.StoreStatus), read from R.
    public static int storeOpen = R.drawable.store_finder_open;
    /**
     * storeOpen and storeClosed also exist in ColorIds holding colour ids; the same simple names
     * here hold drawables, so a static import of both classes clashes and uses must name the
     * class.
     */
    public static int storeClosed = R.drawable.store_finder_closed;
    public static int storeWalking = R.drawable.store_finder_walking;
    public static int storeDriving = R.drawable.store_finder_driving;
    /**
     * storeSelected has no counterpart in ColorIds, whose store fields are storeOpen, storeClosed,
     * storeDetails and storeDetailsClosed.
     */
    public static int storeSelected = R.drawable.store_finder_selected;
}
