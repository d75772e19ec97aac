// Stand-in for the maker's Play Games sign-in helper: the sign-in's outcome.
package com.common.util;

public interface GameHelperListener {
    void onSignInSucceeded();
    void onSignInFailed();
}
