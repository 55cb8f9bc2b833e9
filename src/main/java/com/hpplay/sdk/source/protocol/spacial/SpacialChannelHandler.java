/*
 * Serves one accepted socket connection on a worker thread. run reads length-prefixed frames and
 * answers a handshake frame and an audio request frame through SpacialCipher. After the audio
 * answer, it hands the socket's output stream to an interactive task loaded through ModuleBridge.
 * That task reports back through stateListener, whose encoder-exit callback tears the connection
 * down. close is the single teardown path, reached from run's finally block, from an unknown frame
 * type and from that callback; it notifies the caller's listener, stops the task, closes the
 * socket and removes the handler from the registry.
 */
package com.hpplay.sdk.source.protocol.spacial;

import com.hpplay.sdk.source.api.AudioStateListener;
import com.hpplay.sdk.source.api.ISpacailChannelInteractive;
import com.hpplay.sdk.source.common.utils.HapplayUtils;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.protocol.encrypt.SpacialCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SpacialChannelHandler implements ProtocolHandler, Runnable {
    private static final String TAG = "SpacialChannelHandler";
    private ChannelRegistry registry;
    private InputStream inputStream;
    private OutputStream outputStream;
    private Socket socket;
    private String remoteAddress;
    private ISpacailChannelInteractive interactive;
    private AudioStateListener audioListener;

    /**
     * Passed to the interactive task. Start events are relayed to the caller's listener only while
     * close has not cleared it, and an encoder exit ends the whole channel.
     */
    AudioStateListener stateListener = new AudioStateListener() {
        @Override
        public void onStartEncoder() {
            SourceLog.i(TAG, "onStartEncoder");
            if (audioListener != null) {
                audioListener.onStartEncoder();
            }
        }

        @Override
        public void onAudioEncoderExit() {
            SourceLog.i(TAG, "onAudioEncoderExit ");
            close();
        }
    };

    /**
     * The socket must already be connected, since its remote address is read here; the output
     * stream is only fetched once run starts.
     */
    public SpacialChannelHandler(ChannelRegistry registry, InputStream inputStream, Socket socket, AudioStateListener audioListener) {
        this.inputStream = inputStream;
        this.socket = socket;
        this.registry = registry;
        this.remoteAddress = this.socket.getInetAddress().getHostAddress();
        SourceLog.i(TAG, "---> " + this.socket.getInetAddress().getHostAddress());
        this.audioListener = audioListener;

    }

    @Override
    public void run() {
        byte[] body = null;
        int bodyLength = 0;
        // Each frame opens with five header bytes: four that encode the length, then one type
        // byte.
        byte[] headerBuffer = new byte[5];
        byte playType = 0;
        byte[] lenBuffer = new byte[4];
        SpacialCipher cipher = new SpacialCipher("");
        try {
            outputStream = socket.getOutputStream();
            int frameReadSize = 0, bodyReadSize = 0, headerReadSize = 0;
            while (!socket.isClosed()) {
                if (frameReadSize == 0) {
                    SourceLog.i(TAG, "--- start listen ---");
                    // Reads may return part of the header, so headerReadSize accumulates across
                    // loop passes until all five bytes are in.
                    int readSize = inputStream.read(headerBuffer, headerReadSize, headerBuffer.length - headerReadSize);
                    if (readSize <= 0) {
                        break;
                    }
                    headerReadSize += readSize;
                }
                if (frameReadSize == 0 && headerReadSize == headerBuffer.length) {
                    System.arraycopy(headerBuffer, 0, lenBuffer, 0, lenBuffer.length);
                    bodyLength = HapplayUtils.bytesToInt(lenBuffer);
                    SourceLog.i(TAG, "spacial msg length " + bodyLength);
                    // A zero length or one over 2 MiB ends the connection instead of allocating
                    // the buffer.
                    if (bodyLength == 0 || bodyLength > 2 * 1024 * 1024) {
                        break;
                    }
                    playType = headerBuffer[4];
                    body = new byte[bodyLength];
                    SourceLog.d(TAG, "header: " + body.length + "  len " + headerBuffer.length);
                    // Body bytes are stored from index 5 onward, so the length is treated as
                    // covering the header too: a length of 20 gives a 20-byte array whose bytes 5
                    // to 19 are read from the stream.
                    frameReadSize = 5;
                    headerReadSize = 0;
                } else if (frameReadSize > 0) {
                    //至少读 1 个字节：没有数据时阻塞等待，不空转
                    int bytesToRead = Math.max(inputStream.available(), 1);
                    byte[] tempBody = new byte[bytesToRead];
                    //只读取本次数据包的数据
                    if (bytesToRead > body.length - frameReadSize) {
                        // Capping to the remaining count leaves bytes of the next frame in the
                        // stream; with 15 left and 40 available, only 15 are read.
                        bytesToRead = body.length - frameReadSize;
                        tempBody = new byte[bytesToRead];
                    }
                    bodyReadSize = inputStream.read(tempBody, 0, tempBody.length);
                    if (bodyReadSize < 0) {
                        break;
                    }
                    System.arraycopy(tempBody, 0, body, frameReadSize, bodyReadSize);
                    frameReadSize += bodyReadSize;
                    if (body != null) {
                        SourceLog.d(TAG, "body: " + body.length + "  len " + frameReadSize);
                        // Only a complete frame is dispatched; frameReadSize returns to 0
                        // afterwards so the next pass reads a fresh header.
                        if (frameReadSize == body.length) {
                            try {
                                if (playType == 1) {
                                    // A null answer from the cipher rejects the frame and ends the
                                    // loop, which closes the channel in finally.
                                    byte[] respBuffer = cipher.answerHandshake(body, playType);
                                    if (respBuffer == null) {
                                        break;
                                    }
                                    outputStream.write(respBuffer);
                                    outputStream.flush();
                                } else if (playType == 2) {
                                    byte[] respBuffer = cipher.answerAudioRequest(body, playType);
                                    if (respBuffer == null) {
                                        break;
                                    }
                                    outputStream.write(respBuffer);
                                    outputStream.flush();
                                    // The task is started only after the answer has been flushed,
                                    // so the answer precedes anything the task writes to the same
                                    // stream.
                                    startInteractive();
                                } else {
                                    // Any other type byte closes the socket, which stops the loop
                                    // at its next check.
                                    close();
                                }
                                frameReadSize = 0;
                            } catch (Exception e) {
                                // Failures while answering, including a task that fails to load,
                                // end the loop and fall through to close.
                                SourceLog.w(TAG, e);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            SourceLog.w(TAG, e);
        } finally {
            close();
        }
    }

    @Override
    public synchronized void close() {
        SourceLog.i(TAG, "space channel close");
        try {
            // The caller's listener is cleared after its exit notice, so later close calls from
            // finally or from the task's callback do not notify it again.
            if (audioListener != null) {
                audioListener.onAudioEncoderExit();
                audioListener = null;
            }
            if (interactive != null) {
                interactive.stopTask();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    SourceLog.w(TAG, e);
                }
            }
            if (socket != null) {
                try {
                    // Closing the socket also closes the output stream taken from it, including
                    // the one handed to the task.
                    socket.close();
                } catch (IOException e) {
                    SourceLog.w(TAG, e);
                }
            }
            if (registry != null) {
                registry.remove(this);
            }
        } catch (Exception e) {
            SourceLog.w(TAG, e);
        }
    }

    public void startInteractive() throws Exception {
        // Throws when no module is available, and run then catches this and closes the channel.
        // The stream and listener are set before startTask is called.
        interactive = com.hpplay.sdk.source.bridge.ModuleBridge.loadSpacialChannel();
        if (interactive == null) {
            throw new Exception("load audio failed");
        }
        interactive.setChannel(outputStream);
        interactive.setStateListener(stateListener);
        interactive.startTask();
    }
}
