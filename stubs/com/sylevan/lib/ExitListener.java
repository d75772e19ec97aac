// Stand-in for the maker's ad SDK exit prompt answer.
package com.sylevan.lib;

public interface ExitListener {
    void onExit();
    void onNo();
}
