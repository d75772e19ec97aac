/*
 * Static go-between that sends purchase requests to the Payable registered by onCreate. It also
 * keeps one result listener per item index, so payOK and payFail can route results back to the
 * requester. If onCreate has not run, pay starts nothing, but it still records the listener.
 */
package com.sylevan.ballsrolling.free;

import com.common.util.Purchase;

import java.util.HashMap;

public class Pay {
    private static Payable mPayable;
    private static HashMap<Integer,Payable.PayResultsListening> payListeningMap=new HashMap<>();
    public static void onCreate(Payable payable){
        mPayable=payable;
    }
    public static void pay(int index, Payable.PayResultsListening l){
        if(mPayable!=null){
            mPayable.pay(index,l);
        }
        // Only the first listener for an index is kept, so later pay calls for the same index
        // report to the first one.
        if(!payListeningMap.containsKey(index)) {
            payListeningMap.put(index, l);
        }
    }
    public static void payOK(int index, Purchase purchase){
        Payable.PayResultsListening l=payListeningMap.get(index);
        // A result for an index that was never paid through pay is silently dropped.
        if(l!=null){
            l.payOk(index,purchase);
        }
    }
    public static void payFail(int index, Purchase purchase){
        Payable.PayResultsListening l=payListeningMap.get(index);
        if(l!=null){
            l.payFail(index,purchase);
        }
    }
}
