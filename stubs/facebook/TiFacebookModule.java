// Stand-in for the Facebook module (a sign-in service, not rebuilt): it has no SDK to start.
package facebook;

import org.appcelerator.titanium.TiApplication;

public final class TiFacebookModule {
    public static void onAppCreate(TiApplication app) {
    }
}
