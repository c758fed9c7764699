/*
 * Serves the app's bundled script and JSON assets to the Titanium runtime from one in-memory byte
 * array instead of separate files. At class load the array is built from a string, and a fixed
 * table maps each asset path to an offset and length within it. All three
 * KrollAssetHelper.AssetCrypt methods go through fetchFilteredAssetBytes. That method looks up the
 * path's range and hands the slice to a TiVerify method found by reflection, whose returned bytes
 * become the asset's content. Unknown paths yield null, while a failed reflective call yields an
 * empty array.
 */
package nl.zalvavex.hoornkunstencultuur;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Holds no per-instance state; every instance reads the same static array and table, so any number
 * of instances behave identically.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
    /**
     * ISO-8859-1 encodes each char as one byte, so char positions in the string line up with the
     * byte offsets stored in every Range.
     */
    private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(AssetCryptImpl.initAssetsBytes()).array();

    /**
     * The app's hidden scripts are not in this repository: a blank placeholder of the blob's length
     * (the end of the last range in initAssets) stands in for them.
     */
    private static String initAssetsBytes()
    {
        // 397184 is 397168 + 16, the offset plus length of ti.internal/bootstrap.json, so the
        // final range ends exactly at the end of the array.
        return new String(new char[397184]);
    }

    /**
     * Built once at class load and shared by all instances; it cannot be changed after initAssets
     * returns.
     */
    private static final Map<String,Range> assets = AssetCryptImpl.initAssets();

    /**
     * An offset and length into assetsBytes; nothing in this class changes either field after
     * construction.
     */
    private static class Range
    {
        int offset;
        int length;

        public Range(int offset, int length)
        {
            this.offset = offset;
            this.length = length;
        }
    }

    /**
     * Ranges are packed back to back in the order listed, each offset being the previous offset
     * plus its length: 0 + 2064 = 2064 for Error.js, then 2064 + 256 = 2320 for binding.js.
     * Changing one length therefore shifts every later offset. Keys are the exact paths callers
     * must pass, with no leading slash.
     */
    private static Map<String,Range> initAssets()
    {
        Map<String,Range> assets = new HashMap<String,Range>();

        assets.put("ti.internal/bootstrap.loader.js", new Range(0, 2064));
        assets.put("ti.internal/extensions/Error.js", new Range(2064, 256));
        assets.put("ti.internal/extensions/binding.js", new Range(2320, 608));
        assets.put("ti.internal/extensions/os.js", new Range(2928, 9872));
        assets.put("ti.internal/extensions/path.js", new Range(12800, 10112));
        assets.put("ti.internal/extensions/process.js", new Range(22912, 576));
        assets.put("ti.main.js", new Range(23488, 560));
        assets.put("alloy/CFG.js", new Range(24048, 112));
        assets.put("app.js", new Range(24160, 4336));
        assets.put("alloy/backbone.js", new Range(28496, 23712));
        assets.put("alloy/constants.js", new Range(52208, 6608));
        assets.put("alloy/controllers/BaseController.js", new Range(58816, 3536));
        assets.put("alloy/controllers/calendar.js", new Range(62352, 31728));
        assets.put("alloy/controllers/calendardetail.js", new Range(94080, 7952));
        assets.put("alloy/controllers/calendaritem.js", new Range(102032, 992));
        assets.put("alloy/controllers/calendarrow.js", new Range(103024, 1232));
        assets.put("alloy/controllers/cityinfo.js", new Range(104256, 5824));
        assets.put("alloy/controllers/config.js", new Range(110080, 6688));
        assets.put("alloy/controllers/generaldetail.js", new Range(116768, 6848));
        assets.put("alloy/controllers/horeca.js", new Range(123616, 6800));
        assets.put("alloy/controllers/horecadetail.js", new Range(130416, 6640));
        assets.put("alloy/controllers/horecalist.js", new Range(137056, 7888));
        assets.put("alloy/controllers/index.js", new Range(144944, 5216));
        assets.put("alloy/controllers/mainview.js", new Range(150160, 34768));
        assets.put("alloy/controllers/map.js", new Range(184928, 8112));
        assets.put("alloy/controllers/mapfilterwindow.js", new Range(193040, 3984));
        assets.put("alloy/controllers/menuview.js", new Range(197024, 2320));
        assets.put("alloy/controllers/monuments.js", new Range(199344, 6800));
        assets.put("alloy/controllers/monumentsdetail.js", new Range(206144, 6704));
        assets.put("alloy/controllers/monumentslist.js", new Range(212848, 8832));
        assets.put("alloy/controllers/socialwindow.js", new Range(221680, 5792));
        assets.put("alloy/controllers/stay.js", new Range(227472, 6784));
        assets.put("alloy/controllers/staydetail.js", new Range(234256, 6176));
        assets.put("alloy/controllers/staylist.js", new Range(240432, 7888));
        assets.put("alloy/controllers/todo.js", new Range(248320, 6800));
        assets.put("alloy/controllers/tododetail.js", new Range(255120, 6656));
        assets.put("alloy/controllers/todolist.js", new Range(261776, 7888));
        assets.put("alloy/controllers/tosee.js", new Range(269664, 6384));
        assets.put("alloy/styles/calendar.js", new Range(276048, 7232));
        assets.put("alloy/styles/calendardetail.js", new Range(283280, 1280));
        assets.put("alloy/styles/calendaritem.js", new Range(284560, 144));
        assets.put("alloy/styles/calendarrow.js", new Range(284704, 752));
        assets.put("alloy/styles/cityinfo.js", new Range(285456, 288));
        assets.put("alloy/styles/config.js", new Range(285744, 1312));
        assets.put("alloy/styles/generaldetail.js", new Range(287056, 1424));
        assets.put("alloy/styles/horeca.js", new Range(288480, 224));
        assets.put("alloy/styles/horecadetail.js", new Range(288704, 1392));
        assets.put("alloy/styles/horecalist.js", new Range(290096, 432));
        assets.put("alloy/styles/index.js", new Range(290528, 176));
        assets.put("alloy/styles/mainview.js", new Range(290704, 1072));
        assets.put("alloy/styles/map.js", new Range(291776, 304));
        assets.put("alloy/styles/mapfilterwindow.js", new Range(292080, 464));
        assets.put("alloy/styles/menuview.js", new Range(292544, 896));
        assets.put("alloy/styles/monuments.js", new Range(293440, 240));
        assets.put("alloy/styles/monumentsdetail.js", new Range(293680, 1392));
        assets.put("alloy/styles/monumentslist.js", new Range(295072, 752));
        assets.put("alloy/styles/socialwindow.js", new Range(295824, 1392));
        assets.put("alloy/styles/stay.js", new Range(297216, 224));
        assets.put("alloy/styles/staydetail.js", new Range(297440, 1360));
        assets.put("alloy/styles/staylist.js", new Range(298800, 432));
        assets.put("alloy/styles/todo.js", new Range(299232, 224));
        assets.put("alloy/styles/tododetail.js", new Range(299456, 1392));
        assets.put("alloy/styles/todolist.js", new Range(300848, 432));
        assets.put("alloy/styles/tosee.js", new Range(301280, 592));
        assets.put("alloy/sync/localStorage.js", new Range(301872, 1536));
        assets.put("alloy/sync/properties.js", new Range(303408, 1472));
        assets.put("alloy/sync/sql.js", new Range(304880, 9968));
        assets.put("alloy/underscore.js", new Range(314848, 26224));
        assets.put("alloy/widget.js", new Range(341072, 1024));
        assets.put("alloy/widgets/com.fenvivio.drawermenu/controllers/widget.js", new Range(342096, 2768));
        assets.put("alloy/widgets/com.fenvivio.drawermenu/styles/widget.js", new Range(344864, 720));
        assets.put("alloy/widgets/danielhanold.pickerWidget/controllers/overlay.js", new Range(345584, 1200));
        assets.put("alloy/widgets/danielhanold.pickerWidget/controllers/pickerView.js", new Range(346784, 3360));
        assets.put("alloy/widgets/danielhanold.pickerWidget/controllers/widget.js", new Range(350144, 6592));
        assets.put("alloy/widgets/danielhanold.pickerWidget/styles/overlay.js", new Range(356736, 416));
        assets.put("alloy/widgets/danielhanold.pickerWidget/styles/pickerView.js", new Range(357152, 1104));
        assets.put("alloy/widgets/danielhanold.pickerWidget/styles/widget.js", new Range(358256, 240));
        assets.put("alloy.js", new Range(358496, 9552));
        assets.put("controls.js", new Range(368048, 512));
        assets.put("indicatorWindow.js", new Range(368560, 1568));
        assets.put("social.js", new Range(370128, 26896));
        assets.put("_app_props_.json", new Range(397024, 144));
        assets.put("ti.internal/bootstrap.json", new Range(397168, 16));

        // Wrapping stops callers of getAssetPaths from altering the table through its key set.
        return Collections.unmodifiableMap(assets);
    }

    public InputStream openAsset(String assetPath)
    {
        byte[] assetBytes = AssetCryptImpl.fetchFilteredAssetBytes(assetPath);
        // Null for an unknown path lets the caller tell a missing asset from an empty one; a
        // failure inside filterDataInRange gives an empty stream instead.
        return assetBytes == null ? null : new ByteArrayInputStream(assetBytes);
    }

    public String readAsset(String assetPath)
    {
        byte[] assetBytes = AssetCryptImpl.fetchFilteredAssetBytes(assetPath);
        // new String(byte[]) decodes with the platform default charset, not the ISO-8859-1 used to
        // build the array.
        return assetBytes == null ? null : new String(assetBytes);
    }

    public Collection<String> getAssetPaths()
    {
        // The key set is a view of the unmodifiable table, so removing from it throws
        // UnsupportedOperationException.
        return assets.keySet();
    }

    private static byte[] fetchFilteredAssetBytes(String assetPath)
    {
        // With no TiApplication instance the deploy type stays null, and the debugger check below
        // is skipped.
        TiApplication app = TiApplication.getInstance();
        String deployType = app != null ? app.getAppInfo().getDeployType() : null;
        // Production builds refuse to hand out assets while a debugger is attached
        if ("production".equals(deployType) && Debug.isDebuggerConnected()) {
            Log.e("AssetCryptImpl", "Illegal State. Exit.");
            // System.exit does not return normally, so no asset bytes are produced once this
            // branch is taken.
            System.exit(1);
        }

        // Lookup is an exact string match against the table keys.
        Range range = assets.get(assetPath);
        return range == null ? null : filterDataInRange(assetsBytes, range.offset, range.length);
    }
    
    private static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
        try {
            // The class is resolved by name at run time, so this code compiles without a direct
            // reference to TiVerify.
            Class tiVerify = Class.forName("org.appcelerator.titanium.TiVerify");
            // data.getClass() is byte[].class, so this looks for a public method taking (byte[],
            // int, int).
            Method verify = tiVerify.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
            // The whole array, offset and length are passed in, and the returned array, cast to
            // byte[], is the asset content.
            return (byte[]) verify.invoke(tiVerify, data, offset, length);
        } catch (Exception e) {
            // Any Exception lands here and ends in the empty array below rather than null,
            // including a missing class or method, an invocation failure or a failed cast.
            Log.e("AssetCryptImpl", "Unable to load asset data.", e);
        }
        return new byte[0];
    }
}
