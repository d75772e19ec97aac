// Stand-in for Adjust's purchase verification SDK: the verification's callback.
package com.adjust.sdk.purchase;

public interface OnADJPVerificationFinished {
    void onVerificationFinished(ADJPVerificationInfo verificationInfo);
}
