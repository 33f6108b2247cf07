/*
 * Stand-in for the UVC camera library's USB device filter (com.serenegiant:UVCCamera, not served
 * from Maven Central). The SDK only passes lists of it on to the media engine.
 */
package com.serenegiant.usb;

public class DeviceFilter {
}
