/*
 * Wraps one android Account so it can cross a Parcel in SafeParcel format. writeToParcel writes
 * the account as field 1 inside an object header, and AccountHolderCreator reads that same field
 * id back and calls the package-private constructor. Equality and hashing look only at the
 * account, and Objects.equal treats two null accounts as equal.
 */
package app.notify.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountHolder extends AbstractSafeParcelable {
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
        return Objects.equal(account, holder.account);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(account);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the case in AccountHolderCreator. Because the last argument is
        // false, a null account is left out of the parcel and reads back as null.
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    AccountHolder(Account account) {
        this.account = account;
    }

    public static final Parcelable.Creator<AccountHolder> CREATOR = new AccountHolderCreator();
}
