// Stand-in for the action-bar module (part of the runtime's UI host, not rebuilt): it has nothing
// to set up at start.
package com.fenvivio.actionbarextras;

import org.appcelerator.titanium.TiApplication;

public final class ActionbarextrasModule {
    public static void onAppCreate(TiApplication app) {
    }
}
