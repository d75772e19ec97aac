// Stand-in for Adjust's purchase verification SDK: the states of a verification.
package com.adjust.sdk.purchase;

public enum ADJPVerificationState {
    ADJPVerificationStatePassed,
    ADJPVerificationStateNotVerified
}
