// Stand-in for Play services' client (not served): connected from connect() until disconnect().
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean mConnected = false;

    public void connect() {
        // Connected at once; in Play services connect() returns first and connects in the
        // background.
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
