// Stand-in for the maker's Play Games sign-in helper (not served). No player has signed in before,
// so onStart signs nobody in; beginUserInitiatedSignIn stands for the player picking an account.
package com.common.util;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final GoogleApiClient mClient = new GoogleApiClient();
    private GameHelperListener mListener;

    public GameHelper(Activity activity, int clients) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
    }

    public void onStart(Activity activity) {
    }

    public boolean isSignedIn() {
        return mClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mClient.connect();
        mListener.onSignInSucceeded();
    }

    public GoogleApiClient getApiClient() {
        return mClient;
    }
}
