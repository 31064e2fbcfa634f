/*
 * Binder callback interface through which a pay service returns results; PayServiceCallbacksStub
 * decodes incoming transactions into these calls, and UnsupportedCallbackStub supplies defaults
 * that throw. Most callbacks carry a Status followed by one typed payload. onOperationResult and
 * onCallbackResult carry only a payload, while onStatus and onStatusOnly carry only a Status.
 */
package app.pay;

import android.app.PendingIntent;
import android.os.IInterface;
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

public interface PayServiceCallbacks extends IInterface {
    /**
     * Delivered for transaction code 2; onStatusOnly has the same signature but its own code, 18.
     */
    void onStatus(Status status) throws RemoteException;

    void onPayloadResult(Status status, BytesRecord bytesRecord) throws RemoteException;

    /**
     * The byte array is read raw from the parcel rather than as a Parcelable (code 15).
     */
    void onBytesResult(Status status, byte[] bArr) throws RemoteException;

    void onObjectResult(Status status, BinaryPayload binaryPayload) throws RemoteException;

    void onStatusOnly(Status status) throws RemoteException;

    void onDetailResult(Status status, ArrayRecord arrayRecord) throws RemoteException;

    void onBooleanResult(Status status, boolean z) throws RemoteException;

    void onEntityResult(Status status, FlagsRecord flagsRecord) throws RemoteException;

    void onOptionResult(Status status, ParcelableHolder parcelableHolder) throws RemoteException;

    void onRecordResult(Status status, ItemList2 itemList2) throws RemoteException;

    void onRequestResult(Status status, WrapperList wrapperList) throws RemoteException;

    void onInfoResult(Status status, InfoRecord infoRecord) throws RemoteException;

    void onTokenResult(Status status, ItemList itemList) throws RemoteException;

    /**
     * Codes 17 and 20 deliver primitive long and int payloads, read directly from the parcel.
     */
    void onLongResult(Status status, long j) throws RemoteException;

    void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException;

    void onSessionResult(Status status, NotificationBundle notificationBundle) throws RemoteException;

    void onOperationResult(NotificationPayload notificationPayload) throws RemoteException;

    /**
     * The one callback TaskCallbackAdapter overrides, so it is how connectThirdParty's answer
     * reaches the task (code 20).
     */
    void onIntResult(Status status, int value) throws RemoteException;

    void onCallbackResult(CallbackRecord callbackRecord) throws RemoteException;

    void onChannelResult(Status status, LongRecord longRecord) throws RemoteException;

    void onItemResult(Status status, AccountHolder accountHolder) throws RemoteException;
}
