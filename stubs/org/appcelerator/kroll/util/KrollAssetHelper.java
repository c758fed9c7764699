// Stand-in for the Titanium runtime's KrollAssetHelper (a host program no registry serves): the
// runtime reads the app's assets through the crypt the app set.
package org.appcelerator.kroll.util;

import java.io.InputStream;
import java.util.Collection;

public final class KrollAssetHelper {
    public interface AssetCrypt {
        InputStream openAsset(String path);
        String readAsset(String path);
        Collection<String> getAssetPaths();
    }

    private static AssetCrypt assetCrypt;

    public static void setAssetCrypt(AssetCrypt crypt) {
        assetCrypt = crypt;
    }

    public static String readAsset(String path) {
        return assetCrypt.readAsset(path);
    }
}
