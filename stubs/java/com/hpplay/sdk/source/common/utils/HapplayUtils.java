// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.common.utils, not served): byte helpers of the wire protocol.
package com.hpplay.sdk.source.common.utils;

public class HapplayUtils {

    /** The first four bytes as a big-endian int (a frame's length field). */
    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    /** An int as four big-endian bytes. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
