/*
 * An unchecked, message-only exception; unlike java.net.ConnectException, it need not be declared.
 */
package cn.obvolor.network.httprequest;

public class ConnectException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectException(String message) {
		super(message);
	}
}
