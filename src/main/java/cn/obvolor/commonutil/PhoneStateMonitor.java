/*
 * Keeps the last Wi-Fi link speed and signal strength reported for the default network. A
 * ConnectivityManager callback, registered when the single instance is built, updates them.
 * Readers get the latest values from volatile fields without locking. release clears the static
 * slot and unregisters the callback, so a later getInstance builds and registers a new monitor.
 */
package cn.obvolor.commonutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

/**
 * Follows the device's default network and keeps the Wi-Fi link speed (Mbps) and signal strength
 * (dBm) of it. One per process; release stops following and drops the instance.
 */
public class PhoneStateMonitor {

	private static PhoneStateMonitor sInstance;

	private final ConnectivityManager mConnectivityManager;
	/**
	 * The fields are volatile because the callback writes them and any thread reads them. Each
	 * field is read whole, but a reader may see the speed and the signal strength from different
	 * updates.
	 */
	private volatile int mLinkSpeed = WifiInfo.LINK_SPEED_UNKNOWN;
	private volatile int mRssi = -127;

	private final ConnectivityManager.NetworkCallback mCallback = new ConnectivityManager.NetworkCallback() {
		@Override
		public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
			// Capabilities without Wi-Fi transport info leave both values as they were.
			if (caps.getTransportInfo() instanceof WifiInfo) {
				WifiInfo wifi = (WifiInfo) caps.getTransportInfo();
				mLinkSpeed = wifi.getLinkSpeed();
				mRssi = wifi.getRssi();
			}
		}

		@Override
		public void onLost(Network network) {
			mLinkSpeed = WifiInfo.LINK_SPEED_UNKNOWN;
			mRssi = -127;
		}
	};

	private PhoneStateMonitor(Context context) {
		// Taking the application context keeps the long-lived singleton from holding the context
		// the caller passed in.
		mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mConnectivityManager.registerDefaultNetworkCallback(mCallback);
	}

	/**
	 * Synchronized on the class, which is the lock release takes, so building and clearing the
	 * instance never interleave. Once an instance exists, the context of later calls is ignored.
	 */
	public static synchronized PhoneStateMonitor getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PhoneStateMonitor(context);
		}
		return sInstance;
	}

	/** @return the Wi-Fi link speed in Mbps, -1 when unknown */
	public int getLinkSpeed() {
		return mLinkSpeed;
	}

	/** @return the Wi-Fi signal strength in dBm, -127 when unknown */
	public int getRSSI() {
		return mRssi;
	}

	public void release() {
		synchronized (PhoneStateMonitor.class) {
			if (sInstance == this) {
				sInstance = null;
			}
		}
		// Unregistering runs outside the class lock. After it the fields keep their last values.
		mConnectivityManager.unregisterNetworkCallback(mCallback);
	}
}
