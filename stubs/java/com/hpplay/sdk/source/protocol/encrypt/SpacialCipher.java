// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.protocol.encrypt, not served): answers of the spatial channel's handshake.
package com.hpplay.sdk.source.protocol.encrypt;

import com.hpplay.sdk.source.common.utils.HapplayUtils;

import java.nio.charset.Charset;

/**
 * Frames are [length: 4 bytes big-endian, header included][type: 1 byte][payload].
 * The payload is scrambled with the key (XOR, cycling); an empty key leaves it as it is.
 */
public class SpacialCipher {
    private static final int HEADER_LENGTH = 5;
    private final byte[] key;

    public SpacialCipher(String key) {
        this.key = key == null ? new byte[0] : key.getBytes(Charset.forName("UTF-8"));
    }

    public byte[] encrypt(byte[] data) {
        return xor(data);
    }

    public byte[] decrypt(byte[] data) {
        return xor(data);
    }

    /** Answers a handshake frame by sending its payload (the peer's token) back; null for a frame without payload. */
    public byte[] answerHandshake(byte[] frame, byte type) {
        byte[] payload = payloadOf(frame);
        if (payload == null || payload.length == 0) {
            return null;
        }
        return frame(type, payload);
    }

    /** Answers an audio request frame with "OK"; null for a frame too short to be one. */
    public byte[] answerAudioRequest(byte[] frame, byte type) {
        if (payloadOf(frame) == null) {
            return null;
        }
        return frame(type, encrypt("OK".getBytes(Charset.forName("UTF-8"))));
    }

    private static byte[] payloadOf(byte[] frame) {
        if (frame == null || frame.length < HEADER_LENGTH) {
            return null;
        }
        byte[] payload = new byte[frame.length - HEADER_LENGTH];
        System.arraycopy(frame, HEADER_LENGTH, payload, 0, payload.length);
        return payload;
    }

    private static byte[] frame(byte type, byte[] payload) {
        byte[] out = new byte[HEADER_LENGTH + payload.length];
        System.arraycopy(HapplayUtils.intToBytes(out.length), 0, out, 0, 4);
        out[4] = type;
        System.arraycopy(payload, 0, out, HEADER_LENGTH, payload.length);
        return out;
    }

    private byte[] xor(byte[] data) {
        byte[] out = data.clone();
        if (key.length == 0) {
            return out;
        }
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ key[i % key.length]);
        }
        return out;
    }
}
