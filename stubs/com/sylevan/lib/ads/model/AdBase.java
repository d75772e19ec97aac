// Stand-in for the maker's ad SDK ad: its type, such as "video".
package com.sylevan.lib.ads.model;

public class AdBase {
    public String type;

    public AdBase(String type) {
        this.type = type;
    }
}
