/*
 * Sends each frame to one fixed target through a single socket, which is opened lazily and
 * released by close.
 */
package cn.obvolor.network.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * The whiteboard's outbound data channel: each {@link #send(byte[])} sends one datagram to the
 * address and port this processor was made with. The resend thread and the ack path of
 * GeoMetryControl both send, so sending is synchronized.
 */
public class UDPProcessor {

	private final InetSocketAddress mTarget;
	private DatagramSocket mSocket = null;

	public UDPProcessor(String host, int port) {
		// The host is looked up here, once; every later send reuses that address.
		mTarget = new InetSocketAddress(host, port);
	}

	/**
	 * Sends frame as one datagram. The socket is opened on the first send.
	 */
	public synchronized void send(byte[] frame) throws IOException {
		if (mSocket == null) {
			mSocket = new DatagramSocket();
		}
		mSocket.send(new DatagramPacket(frame, frame.length, mTarget));
	}

	public synchronized void close() {
		if (mSocket != null) {
			mSocket.close();
			// Nulling the field lets the next send open a fresh socket instead of using the closed
			// one.
			mSocket = null;
		}
	}
}
