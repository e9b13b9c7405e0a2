/*
 * Client-side Binder proxy for a remote referrer service. requestReferrer writes an interface
 * token and a Bundle into a Parcel, then makes a synchronous transaction with code 1 on the
 * wrapped IBinder. It returns the reply Bundle, or null when the service sends none.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import build.BuildInfo;

public final class ReferrerServiceProxy implements ReferrerService, IInterface {
    public ReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle requestReferrer(Bundle requestData) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int version = BuildInfo.version;
        // The 1 marks a non-null Bundle for the remote side, matching the 0/1 check applied to the
        // reply.
        requestParcel.writeInt(1);
        requestData.writeToParcel(requestParcel, 0);
        Parcel responseParcel = Parcel.obtain();
        try {
            // Flags 0 make this a blocking two-way call; readException rethrows any exception the
            // remote side wrote into the reply.
            this.remote.transact(1, requestParcel, responseParcel, 0);
            responseParcel.readException();
        }
        catch(RuntimeException e) {
            responseParcel.recycle();
            throw e;
        }
        finally {
            // The request parcel is recycled on every path, success or failure.
            requestParcel.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A 0 marker means the service sent no Bundle, so null is returned.
        Bundle reply = responseParcel.readInt() == 0 ? null : creator.createFromParcel(responseParcel);
        responseParcel.recycle();
        return reply;
    }

    public final IBinder remote;

}
