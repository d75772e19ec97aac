// Stand-in for the cocos2d-x engine's activity: its content is one focusable Cocos2dxGLSurfaceView.
// It loads no native library: the native game (C++) is not in this repo.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        setContentView(view);
    }
}
