/*
 * Tests the spatial channel handler over a real loopback socket pair. The test holds the peer end,
 * and the handler reads the accepted end on its own thread and is registered in a ChannelRegistry.
 * send writes a slice of bytes and then pauses, so a frame can arrive in separate pieces. One test
 * checks that a split handshake frame is echoed back whole. The other checks that losing the peer
 * halfway through a body stops the handler thread and empties the registry.
 */
package com.hpplay.sdk.source.protocol.spacial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The spatial audio channel reads frames [length, header included][type][payload] from a casting peer.
 */
@RunWith(RobolectricTestRunner.class)
public class SpacialChannelHandlerTest {
    /**
     * A new registry is made for each test instance, so the size checks start from the single
     * handler added in connect.
     */
    private final ChannelRegistry registry = new ChannelRegistry();
    private Socket peer;
    private Socket channel;
    private Thread handler;

    @Before
    public void connect() throws IOException {
        // Port 0 picks a free port, and a backlog of 1 is enough for the single peer. The server
        // socket is closed once accept returns, while the accepted channel stays open.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            peer = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            // Reads on the peer give up after 5 s, so a missing answer fails the test instead of
            // hanging it.
            peer.setSoTimeout(5000);
            channel = server.accept();
        }
        // The handler reads from the accepted socket's stream and receives that socket too.
        SpacialChannelHandler spacial = new SpacialChannelHandler(registry, channel.getInputStream(), channel, null);
        registry.add(spacial);
        handler = new Thread(spacial);
        handler.start();
    }

    @After
    public void disconnect() throws IOException {
        // Closing the channel makes a read still blocked on its stream throw, which ends the
        // handler thread left running by the echo test.
        channel.close();
        peer.close();
    }

    /**
     * to is exclusive, so send(frame, 2, 7) writes bytes 2 to 6, five bytes in all.
     */
    private void send(byte[] bytes, int from, int to) throws Exception {
        OutputStream out = peer.getOutputStream();
        out.write(bytes, from, to - from);
        out.flush();
        // The 200 ms pause keeps each slice a separate arrival, which makes the handler deal with
        // partial headers and bodies.
        Thread.sleep(200);
    }

    @Test
    public void aHandshakeArrivingInPiecesIsAnswered() throws Exception {
        // The length counts its own four bytes: 4 for the header, 1 for the type and 4 for the
        // payload gives 9. Type 1 is the handshake.
        byte[] frame = {0, 0, 0, 9, 1, 'a', 'b', 'c', 'd'};
        // The slices 0–2, 2–7 and 7–9 split the length header in half and cut the body after one
        // payload byte.
        send(frame, 0, 2);
        send(frame, 2, 7);
        send(frame, 7, 9);
        byte[] answer = new byte[frame.length];
        // readFully waits for exactly nine bytes, within the 5 s timeout, and the answer must
        // equal the frame byte for byte.
        new DataInputStream(peer.getInputStream()).readFully(answer);
        assertArrayEquals(frame, answer);
    }

    @Test
    public void aPeerLeavingInTheMiddleOfABodyClosesTheChannel() throws Exception {
        // The header promises 9 bytes, but only 6 are sent: the header, the type and one of four
        // payload bytes.
        send(new byte[]{0, 0, 0, 9, 1, 'a'}, 0, 6);
        // Half-closing the peer gives the handler end-of-stream in the middle of the body.
        peer.shutdownOutput();
        handler.join(5000);
        assertFalse(handler.isAlive());
        // The handler must have removed itself from the registry, going from the one entry added
        // in connect down to 0.
        assertEquals(0, registry.size());
    }
}
