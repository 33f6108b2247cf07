/*
 * Finds a local IPv4 address by walking the network interfaces in the order the platform lists
 * them. The context argument is never read.
 */
package cn.obvolor.commonutil;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import cn.obvolor.log.CustomLog;

/**
 * The device's own address on its network.
 */
public class NetConnectHelper {

	private static final String TAG = NetConnectHelper.class.getName();

	/**
	 * @return the IPv4 address of the first interface that is up and not loopback, or the loopback
	 *         address when there is none
	 */
	public static String getLocalIp(Context context) {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!nif.isUp() || nif.isLoopback()) {
					continue;
				}
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					// IPv6 addresses are skipped, so an interface that has only IPv6 addresses is
					// passed over for the next one.
					if (address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// A SocketException ends the whole walk at once, even if later interfaces would have
			// matched, and the method falls through to the loopback result.
			CustomLog.e(TAG, "getLocalIp " + e);
		}
		// getLoopbackAddress gives the IPv4 or the IPv6 loopback, depending on the JVM's address
		// preference.
		return InetAddress.getLoopbackAddress().getHostAddress();
	}
}
