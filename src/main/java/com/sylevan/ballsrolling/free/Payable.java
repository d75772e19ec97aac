/*
 * Contract for a billing backend: pay starts a purchase for an index and reports the outcome
 * through PayResultsListening.
 */
package com.sylevan.ballsrolling.free;

import com.common.util.Purchase;

public interface Payable {

    interface PayResultsListening{
        void payOk(int index, Purchase purchase);
        void payFail(int index, Purchase purchase);
    }
    void pay(int index, PayResultsListening l);
}
