package app.notify.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * Holds one Account written as field 1, compared with null-aware equality.
 */
public final class AccountHolder extends ParcelableBase {
    private Account account;

    private AccountHolder() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountHolder)) {
            return false;
        }
        AccountHolder holder = (AccountHolder) obj;
        return ObjectUtils.equal(account, holder.account);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(account);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Begin reserves the header; finish writes the total length for the reader.
        int position = ParcelWriter.begin(parcel);
        // Flags are passed through to the Account; with false a null account writes no field.
        ParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        ParcelWriter.finish(parcel, position);
    }

    AccountHolder(Account account) {
        this.account = account;
    }

    public static final Parcelable.Creator<AccountHolder> CREATOR = new AccountHolderCreator();
}
