/*
 * Exposes the map-receive permission name as a constant for the UI package.
 */
package ti.modules.titanium.ui;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE=
                "nl.zalvavex.hoornkunstencultuur.permission.MAPS_RECEIVE";
    }
}
