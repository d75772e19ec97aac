// Small replacement for the GameAnalytics SDK (not served; no server here): each event is logged
// with all its values under the tag "GameAnalytics".
package com.gameanalytics.sdk;

import android.util.Log;

public class GameAnalytics {
    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01,
                                                                String progression02, String progression03) {
        Log.i("GameAnalytics", "progression " + status + " " + progression01 + " " + progression02 + " " + progression03);
    }

    public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId,
                                                    String cartType, String receipt, String store, String signature) {
        Log.i("GameAnalytics", "business " + currency + " " + amount + " " + itemType + " " + itemId + " "
                + cartType + " " + receipt + " " + store + " " + signature);
    }
}
