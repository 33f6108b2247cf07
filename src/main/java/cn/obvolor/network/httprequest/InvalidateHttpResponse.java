/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package cn.obvolor.network.httprequest;

public class InvalidateHttpResponse extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidateHttpResponse(String message) {
		super(message);
	}
}
