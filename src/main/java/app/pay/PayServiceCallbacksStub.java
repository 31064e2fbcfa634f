/*
 * Receiving side of the callback binder: incoming transactions are routed by code to the
 * PayServiceCallbacks methods, which subclasses implement. RemoteStub.onTransact screens each
 * transaction and then calls dispatchTransaction here, which reads the arguments from the parcel
 * and invokes the matching callback. Codes 2 to 22 each map to exactly one of the twenty-one
 * callbacks, and the reply parcel is never written.
 */
package app.pay;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.notify.parcel.AccountHolder;
import app.notify.parcel.ArrayRecord;
import app.notify.parcel.BinaryPayload;
import app.notify.parcel.BytesRecord;
import payapi.CallbackRecord;
import app.notify.parcel.FlagsRecord;
import payapi.InfoRecord;
import app.notify.parcel.ItemList;
import app.notify.parcel.ItemList2;
import app.notify.parcel.LongRecord;
import app.notify.parcel.NotificationBundle;
import app.notify.parcel.NotificationPayload;
import app.notify.parcel.ParcelableHolder;
import app.notify.parcel.WrapperList;

public abstract class PayServiceCallbacksStub extends RemoteStub implements PayServiceCallbacks {

    public PayServiceCallbacksStub() {
        // The descriptor passed here names the same interface that RemoteStub registers with
        // attachInterface.
        super("com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int transactionFlags) throws RemoteException {
        // Arguments must be read in the exact order the sender wrote them, Status first and then
        // the payload; any other order would misread the parcel. For example, code 20 reads a
        // Status Parcelable and then a raw int, giving onIntResult(status, value).
        switch (transactionCode) {
            case 2:
                onStatus(ParcelHelper.readParcelable(data, Status.CREATOR));
                // Returning true reports the transaction as handled; no callback writes reply
                // data.
                return true;
            case 3:
                onRequestResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, WrapperList.CREATOR));
                return true;
            case 4:
                onIntentResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, PendingIntent.CREATOR));
                return true;
            case 5:
                onInfoResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, InfoRecord.CREATOR));
                return true;
            case 6:
                // Codes 6 and 10 carry no Status, so their single Parcelable is the whole payload.
                onCallbackResult(ParcelHelper.readParcelable(data, CallbackRecord.CREATOR));
                return true;
            case 7:
                onOptionResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, ParcelableHolder.CREATOR));
                return true;
            case 8:
                // Booleans, byte arrays (15), longs (17) and ints (20) are read as raw values, not
                // as Parcelables.
                onBooleanResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readBoolean(data));
                return true;
            case 9:
                onRecordResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, ItemList2.CREATOR));
                return true;
            case 10:
                onOperationResult(ParcelHelper.readParcelable(data, NotificationPayload.CREATOR));
                return true;
            case 11:
                onChannelResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, LongRecord.CREATOR));
                return true;
            case 12:
                onPayloadResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, BytesRecord.CREATOR));
                return true;
            case 13:
                onTokenResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, ItemList.CREATOR));
                return true;
            case 14:
                onObjectResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, BinaryPayload.CREATOR));
                return true;
            case 15:
                onBytesResult(ParcelHelper.readParcelable(data, Status.CREATOR), data.createByteArray());
                return true;
            case 16:
                onDetailResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, ArrayRecord.CREATOR));
                return true;
            case 17:
                onLongResult(ParcelHelper.readParcelable(data, Status.CREATOR), data.readLong());
                return true;
            case 18:
                onStatusOnly(ParcelHelper.readParcelable(data, Status.CREATOR));
                return true;
            case 19:
                onItemResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, AccountHolder.CREATOR));
                return true;
            case 20:
                onIntResult(ParcelHelper.readParcelable(data, Status.CREATOR), data.readInt());
                return true;
            case 21:
                onSessionResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, NotificationBundle.CREATOR));
                return true;
            case 22:
                onEntityResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, FlagsRecord.CREATOR));
                return true;
            // Any code outside 2 to 22 returns false, so the transaction is reported as unhandled.
            default:
                return false;
        }
    }
}
