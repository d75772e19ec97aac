// Small replacement for the maker's purchase helper: a purchase read from the store's JSON and signature.
package com.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON once, in the constructor, which throws on unreadable text; a missing field then
 * reads as an empty string.
 */
public class Purchase {
    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        mOriginalJson = originalJson;
        mSignature = signature;
        mJson = new JSONObject(originalJson);
    }

    public String getSku() {
        return mJson.optString("productId");
    }

    public String getToken() {
        return mJson.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return mJson.optString("developerPayload");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
