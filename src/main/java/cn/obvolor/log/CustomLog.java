/*
 * Forwards each level straight to android.util.Log with no filtering or formatting of its own, so
 * what appears depends only on the platform's log.
 */
package cn.obvolor.log;

import android.util.Log;

/**
 * The SDK's logger: each level goes to {@link android.util.Log} with the caller's tag.
 */
public class CustomLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
