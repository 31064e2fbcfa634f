/*
 * Each static field holds one colour resource id from the rewards module's R class, one per
 * transaction kind, plus a default colour.
 */
package rewardcolors;

import rewards.R;

/** The colours of the rewards history amounts, by kind of transaction. */
public final class ColorValues {
    public static int debitColor = R.color.rewards_debit;
    public static int beansDebitColor = R.color.rewards_beans_debit;
    public static int defaultColor = R.color.rewards_default;
    public static int beansIssuanceColor = R.color.rewards_beans_issuance;
    public static int migratedColor = R.color.rewards_migrated;
    public static int redemptionBeansColor = R.color.rewards_redemption_beans;
    public static int rewardVoucherColor = R.color.rewards_reward_voucher;
    public static int lotteryColor = R.color.rewards_lottery;
}
