// Stand-in for Play services' client (not served): connected once connect() ran.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean mConnected = false;

    public void connect() {
        mConnected = true;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
