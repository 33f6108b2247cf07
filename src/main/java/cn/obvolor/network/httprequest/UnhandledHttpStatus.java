/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package cn.obvolor.network.httprequest;

public class UnhandledHttpStatus extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnhandledHttpStatus(String message) {
		super(message);
	}
}
