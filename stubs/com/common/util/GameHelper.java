// Stand-in for the maker's Play Games sign-in helper (not served). No player has signed in before the
// game starts; beginUserInitiatedSignIn stands for the player picking an account. onStop releases the
// connection and onStart connects again once a player has signed in.
package com.common.util;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final GoogleApiClient mClient = new GoogleApiClient();
    private GameHelperListener mListener;
    private boolean mSignedIn = false;

    public GameHelper(Activity activity, int clients) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
    }

    public void onStart(Activity activity) {
        if (mSignedIn) {
            mClient.connect();
        }
    }

    public void onStop() {
        mClient.disconnect();
    }

    public boolean isSignedIn() {
        return mClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mSignedIn = true;
        mClient.connect();
        mListener.onSignInSucceeded();
    }

    public GoogleApiClient getApiClient() {
        return mClient;
    }
}
