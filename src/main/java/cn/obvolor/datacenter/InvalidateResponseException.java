/*
 * A checked exception with a fixed message. AbstractBusinessData passes that message to onFail or
 * writes it to its log.
 */
package cn.obvolor.datacenter;

/**
 * Thrown by a request's parseContentBody when the reply's data does not have the expected form.
 */
public class InvalidateResponseException extends Exception {

	public InvalidateResponseException() {
		super("invalidate response");
	}
}
