// Stand-in for Adjust's purchase verification SDK (not served): its settings.
package com.adjust.sdk.purchase;

public class ADJPConfig {
    /**
     * Both arguments are ignored; the SDK's config keeps them.
     */
    public ADJPConfig(String appToken, String environment) {
    }
}
