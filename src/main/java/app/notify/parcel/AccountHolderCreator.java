/*
 * Rebuilds an AccountHolder from a SafeParcel. It reads field headers up to the end offset taken
 * from the object header, keeps field 1 as the account and skips any other id. It then checks that
 * the parcel stopped exactly at that end offset.
 */
package app.notify.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountHolderCreator implements Parcelable.Creator<AccountHolder> {
    @Override
    public final AccountHolder createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent, which is what happens when a null account was written.
        Account account = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    account = SafeParcelReader.createParcelable(parcel, f, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new AccountHolder(account);
    }

    @Override
    public final AccountHolder[] newArray(int size) {
        return new AccountHolder[size];
    }
}
