// Stand-in for a Google Mobile Ads internal that is not in this tree: the video controller delegate,
// which keeps the lifecycle callbacks it is handed.
package com.google.android.gms.internal;

import android.os.RemoteException;

public class cm {
    public dj callbacks;

    public void a(dj callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}
