/*
 * One process-wide setting that can be changed. It starts at 0, which lies outside every listed
 * range, so VideoParameter keeps its defaults until the value is set.
 */
package cn.obvolor.butelopensdk.constconfig;

/**
 * The kind of device the SDK runs on. VideoParameter reads it: 5 and 6 take 1280x720 at 25 fps and
 * 2000 kbps, 1 to 4 take 640x480 at 15 fps and 300 kbps, any other value keeps the defaults.
 */
public class DeviceRunEnvironment {

	public static int mDeviceRunEnvironment = 0;
}
