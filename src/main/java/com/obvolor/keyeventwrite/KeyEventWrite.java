/*
 * Logs each event string unchanged at info level under the fixed tag KeyEventWrite, with no
 * formatting of its own.
 */
package com.obvolor.keyeventwrite;

import cn.obvolor.log.CustomLog;

/**
 * The SDK's key-event trail: each event ("<code>_ok|fail_<accountId>_<text>") is written as one
 * line of the log under its own tag, so the trail can be read apart from the rest.
 */
public class KeyEventWrite {

	private static final String TAG = "KeyEventWrite";

	public static void write(String event) {
		CustomLog.i(TAG, event);
	}
}
