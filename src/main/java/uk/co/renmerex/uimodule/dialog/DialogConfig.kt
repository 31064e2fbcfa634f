/*
 * Each constant bundles the drawable and string resources for one dialog, and DialogConfigFragment
 * reads them to fill its layout. A constant crosses a Parcel as its name only, so writeToParcel
 * and CREATOR must stay paired. The constructor stores resource ids, and a missing
 * secondaryButtonText is null, which hides the second button. Each constant is one shared
 * instance, so assigning one of these var properties changes it for every later dialog.
 */
package uk.co.renmerex.uimodule.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources4.DialogImages
import app.resources4.ErrorCodes

enum class DialogConfig(
    @DrawableRes var image: Int,
    @StringRes var title: Int,
    @StringRes var body: Int,
    @StringRes var primaryButtonText: Int,
    @StringRes var secondaryButtonText: Int? = null
) : Parcelable {
    REWARD_SHARE_DIALOG(
        image = DialogImages.rewardShare,
        title = ErrorCodes.rewardShareTitle,
        body = ErrorCodes.rewardShareBody,
        primaryButtonText = ErrorCodes.rewardSharePrimaryButton,
        secondaryButtonText = ErrorCodes.negativeButton
    ),
    /**
     * No secondaryButtonText is given here, so it stays null and the fragment hides its secondary
     * button.
     */
    REWARD_ACCEPTED_DIALOG(
        image = DialogImages.rewardAccepted,
        title = ErrorCodes.rewardAcceptedTitle,
        body = ErrorCodes.rewardAcceptedBody,
        primaryButtonText = ErrorCodes.positiveButton
    ),
    REWARDS_RECEIVED_DIALOG(
        image = DialogImages.rewardsReceived,
        title = ErrorCodes.rewardsReceivedTitle,
        body = ErrorCodes.rewardsReceivedBody,
        primaryButtonText = ErrorCodes.rewardsReceivedPrimaryButton,
        secondaryButtonText = ErrorCodes.rewardsReceivedSecondaryButton
    ),
    /**
     * Uses the same image and title as REWARDS_RECEIVED_DIALOG with a different body and a single
     * button.
     */
    REWARD_RECEIVED_MANUAL_ENTRY_DIALOG(
        image = DialogImages.rewardsReceived,
        title = ErrorCodes.rewardsReceivedTitle,
        body = ErrorCodes.rewardReceivedManualEntryBody,
        primaryButtonText = ErrorCodes.positiveButton
    ),
    CLICK_AND_SERVE_CHECK_IN_SUCCESS(
        image = DialogImages.checkInSuccess,
        title = ErrorCodes.checkInSuccessTitle,
        body = ErrorCodes.checkInSuccessBody,
        primaryButtonText = ErrorCodes.positiveButton
    ),
    UNUSED_VOUCHERS_DIALOG(
        image = DialogImages.unusedVouchers,
        title = ErrorCodes.unusedVouchersTitle,
        body = ErrorCodes.unusedVouchersBody,
        primaryButtonText = ErrorCodes.unusedVouchersPrimaryButton,
        secondaryButtonText = ErrorCodes.unusedVouchersSecondaryButton
    );

    override fun describeContents(): Int = 0
    /**
     * Only the constant's name is written, and the resource ids are taken from the constant again
     * on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        /**
         * valueOf throws if the stored name matches no constant, so renaming a constant breaks
         * parcels written under the old name, such as restored fragment arguments; a null string
         * fails at the !! instead.
         */
        override fun createFromParcel(parcel: Parcel): DialogConfig =
            DialogConfig.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DialogConfig?> =
            arrayOfNulls(size)
    }
}
