// Stand-in for the Titanium runtime's TiApplication (a host program no registry serves): only the
// members the app calls; it keeps the app info and the running instance for the runtime to read.
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application {
    private static TiApplication instance;

    protected ITiAppInfo appInfo;

    public static TiApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ITiAppInfo getAppInfo() {
        return appInfo;
    }

    /** The runtime applies the app info here; the stand-in has nothing to apply it to. */
    protected void postAppInfo() {
    }

    /** The runtime finishes its start here; the stand-in has nothing left to start. */
    protected void postOnCreate() {
    }

    /** Called by the root activity at launch. */
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
