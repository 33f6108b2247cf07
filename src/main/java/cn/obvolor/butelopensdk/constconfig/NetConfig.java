/*
 * Reduces the active network's transports to one code. Wi-Fi is checked first, then cellular, then
 * ethernet, so a network with several transports reports the first one in that order.
 */
package cn.obvolor.butelopensdk.constconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device is on, as the media engine's net info takes it.
 */
public class NetConfig {

	/**
	 * @return 0 no network, 1 Wi-Fi, 2 mobile, 3 ethernet, 4 any other transport
	 */
	public static int getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Having no connectivity service and having no active network both end with null
		// capabilities, and so with 0.
		Network network = cm == null ? null : cm.getActiveNetwork();
		NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
		if (caps == null) {
			return 0;
		}
		if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
			return 1;
		}
		if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
			return 2;
		}
		if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
			return 3;
		}
		// Any transport that is not checked above gives 4.
		return 4;
	}
}
