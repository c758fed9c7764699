/*
 * Root launch activity that takes all its behaviour unchanged from TiRootActivity.
 */
package nl.zalvavex.hoornkunstencultuur;

import org.appcelerator.titanium.TiRootActivity;

public final class HoornActivity extends TiRootActivity {
}
