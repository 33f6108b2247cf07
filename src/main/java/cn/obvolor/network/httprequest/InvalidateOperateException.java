/*
 * An unchecked exception carrying only a message; neither throwers nor callers need to declare it.
 */
package cn.obvolor.network.httprequest;

public class InvalidateOperateException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidateOperateException(String message) {
		super(message);
	}
}
