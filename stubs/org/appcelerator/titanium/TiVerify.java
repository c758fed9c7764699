// Stand-in for the Titanium runtime's TiVerify (a host program no registry serves). The runtime
// decrypts the asset range here; the stand-in decodes nothing and hands back the bytes as stored.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify {
    public static byte[] filterDataInRange(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
