/*
 * Robolectric tests that check the app's start-up wiring without a device. The application must be
 * the Titanium instance and must have registered its native and CommonJS modules with the runtime.
 * Asset reads must go through the reader it installed. The launcher intent, the app metadata, the
 * maps permission and the asset reader's lookup rules are checked too.
 */
package nl.zalvavex.hoornkunstencultuur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HoornAppTest {
    /**
     * Robolectric builds the application from the manifest and runs its onCreate before each test,
     * so start-up has finished when this field is read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRegistersAssetsAndModules() {
        assertTrue(app instanceof HoornApplication);
        assertSame(app, TiApplication.getInstance());
        // KrollAssetHelper only forwards to the reader the application set, so this length match
        // shows that a reader was installed and can find app.js.
        assertEquals(4336, KrollAssetHelper.readAsset("app.js").length());

        // externalModules is an instance field of the runtime passed to KrollRuntime.init, so this
        // cast throws if start-up installed another runtime type.
        Map<String, Class<?>> modules = ((V8Runtime) KrollRuntime.getInstance()).externalModules;
        assertEquals(facebook.FacebookBootstrap.class, modules.get("facebook"));
        assertEquals(ti.map.MapBootstrap.class, modules.get("ti.map"));
        assertEquals(com.fenvivio.actionbarextras.ActionbarextrasBootstrap.class,
                modules.get("com.fenvivio.actionbarextras"));
        assertEquals(ti.playservices.PlayServicesBootstrap.class, modules.get("ti.playservices"));
        // CommonJS providers sit in a static map on V8Runtime, separate from the per-runtime map
        // of native modules checked above.
        assertEquals(ti.playservices.CommonJsSourceProvider.class,
                V8Runtime.externalCommonJsModules.get("ti.playservices"));
        // Three modules must be native, and only ti.playservices is flagged as a JavaScript
        // module, which matches its CommonJS registration.
        assertFalse(KrollModule.customModuleInfos.get("facebook").isJSModule);
        assertFalse(KrollModule.customModuleInfos.get("ti.map").isJSModule);
        assertFalse(KrollModule.customModuleInfos.get("com.fenvivio.actionbarextras").isJSModule);
        assertTrue(KrollModule.customModuleInfos.get("ti.playservices").isJSModule);
    }

    @Test
    public void launcherStartsHoornActivity() {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, which
        // would fail the next line with a NullPointerException rather than an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HoornActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the activity through create, start and resume; the test then only requires
        // that launch did not finish it.
        HoornActivity activity = Robolectric.buildActivity(HoornActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appInfoIsHoornProduction() {
        ITiAppInfo info = TiApplication.getInstance().getAppInfo();
        assertEquals("nl.zalvavex.hoornkunstencultuur", info.getId());
        assertEquals("Hoorn", info.getName());
        assertEquals("2.1", info.getVersion());
        assertEquals("production", info.getDeployType());
    }

    @Test
    public void mapsReceivePermissionIsDeclaredAndRequested() throws Exception {
        PackageManager pm = app.getPackageManager();
        // getPermissionInfo throws NameNotFoundException if the permission is not declared, and
        // the throws clause lets that fail the test.
        PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.MAPS_RECEIVE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.MAPS_RECEIVE));
    }

    @Test
    public void assetsReadByTableRangeAndOnlyByExactPath() throws Exception {
        AssetCryptImpl crypt = new AssetCryptImpl();
        assertEquals(4336, crypt.readAsset("app.js").length());
        try (InputStream in = crypt.openAsset("ti.main.js")) {
            assertArrayEquals(new byte[560], in.readAllBytes());
        }
        // A leading slash is not stripped: lookups match the stored path exactly, so both calls
        // return null.
        assertNull(crypt.readAsset("/app.js"));
        assertNull(crypt.openAsset("/app.js"));

        Collection<String> paths = crypt.getAssetPaths();
        assertEquals(83, paths.size());
        assertTrue(paths.contains("ti.internal/bootstrap.json"));
        // The path collection must be read-only: if remove returns normally, the AssertionError
        // reports it, and only UnsupportedOperationException passes.
        try {
            paths.remove("app.js");
            throw new AssertionError("asset table changed");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
