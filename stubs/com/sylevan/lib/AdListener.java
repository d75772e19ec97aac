// Stand-in for the maker's ad SDK listener: each callback does nothing unless overridden.
package com.sylevan.lib;

import com.sylevan.lib.ads.model.AdBase;

public class AdListener {
    public void onAdError(AdBase adBase, String message, Exception e) {}
    public void onAdNoFound(AdBase adBase) {}
    public void onAdLoadSucceeded(AdBase adBase) {}
    public void onRewarded(AdBase adBase) {}
}
