// Stand-in for Adjust's purchase verification SDK: a verification's answer.
package com.adjust.sdk.purchase;

public class ADJPVerificationInfo {
    private final ADJPVerificationState mState;

    public ADJPVerificationInfo(ADJPVerificationState state) {
        mState = state;
    }

    public ADJPVerificationState getVerificationState() {
        return mState;
    }
}
