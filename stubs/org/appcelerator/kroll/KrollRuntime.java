// Stand-in for the Titanium runtime's KrollRuntime (a host program no registry serves): keeps the
// runtime the app initialised as the one in use; it runs no JavaScript.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
    private static KrollRuntime instance;

    public static void init(Context context, KrollRuntime runtime) {
        instance = runtime;
    }

    public static KrollRuntime getInstance() {
        return instance;
    }

    /** The runtime runs the script here; the stand-in has no JavaScript engine. */
    public void runModule(String source, String filename) {
    }
}
