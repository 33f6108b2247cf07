/*
 * Sends a data-centre request through one PostTextHttp per instance and routes the reply. An
 * asynchronous reply reaches onReply through the listener. There the subclass's parser reads the
 * text: a missing body or a nonzero code goes to onFail, and otherwise the result of
 * parseContentBody goes to onSuccess. execSync uses the same parser but returns the parsed result
 * directly and never calls back. Subclasses supply getParser, and override parseContentBody,
 * onSuccess and onFail to get a result.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * Base of the data-centre requests. exec and exeg send a request and return at once; the reply
 * goes through getParser(), and then to onSuccess with what parseContentBody made of it when its
 * code is 0, or to onFail otherwise. Both callbacks run on the main thread. An instance sends one
 * request at a time.
 */
public abstract class AbstractBusinessData<T> {

	/** The onFail code for a reply that cannot be read or whose data has not the expected form. */
	public static final int INVALIDATE_RESPONSE = -1;

	/**
	 * The name of the concrete subclass, so log lines name the request they come from.
	 */
	private String tag = this.getClass().getName();

	/**
	 * exec, exeg and execSync all call setURL on this one object before they send, and each call
	 * replaces the URL set before it.
	 */
	private PostTextHttp httpPost = new PostTextHttp();

	/**
	 * An HTTP failure skips the parser. It reaches onFail with the error code from PostTextHttp
	 * and a fixed text.
	 */
	private PostTextHttp.Listener listener = new PostTextHttp.Listener() {

		@Override
		public void onFinished(String content) {
			onReply(content);
		}

		@Override
		public void onFailed(int errorCode) {
			onFail(errorCode, "http request failed");
		}
	};

	/**
	 * Posts content to url.
	 * 
	 * @return 0 when the request is sent, -1 while an earlier one is still running
	 */
	protected int exec(String url, String content) {
		httpPost.setURL(url);
		return httpPost.postContent(content, listener);
	}

	/**
	 * Gets url, which carries the parameters in its query; content is not sent.
	 * 
	 * @return 0 when the request is sent, -1 while an earlier one is still running
	 */
	protected int exeg(String url, String content) {
		httpPost.setURL(url);
		return httpPost.getContent(listener);
	}

	/**
	 * Posts content to url and waits for the reply. Neither callback is called.
	 * 
	 * @return what parseContentBody made of the reply, whatever its code, or null when no
	 *         readable reply came
	 */
	protected T execSync(String url, String content) {
		httpPost.setURL(url);
		String sc;
		try {
			// A runtime exception from the request gives null, the same as a reply with no body.
			sc = httpPost.postContentSync(content);
		} catch (RuntimeException e) {
			CustomLog.e(tag, "execSync: " + e);
			return null;
		}
		CustomLog.d(tag, " ResponseContent = " + sc);
		Parser p = getParser();
		p.parse(sc);
		if (p.getBody() == null) {
			return null;
		}
		try {
			return parseContentBody(p.getBody());
		} catch (InvalidateResponseException e) {
			CustomLog.e(tag, "execSync: " + e.getMessage());
			return null;
		}
	}

	/** Aborts the running request; neither callback is called for it. */
	public void cancel() {
		try {
			httpPost.cancel();
		} catch (Exception e) {
			CustomLog.e(tag, "cancel:" + e.toString());
		}
	}

	private void onReply(String content) {
		CustomLog.d(tag, " ResponseContent = " + content);
		// getParser is called for each reply. A subclass that returns a new parser each time
		// therefore starts every reply from MeetingManageParser's rc of -1 and null body.
		Parser p = getParser();
		p.parse(content);
		// This is checked before the code, so an unreadable reply always fails with
		// INVALIDATE_RESPONSE, even if the parser set a code.
		if (p.getBody() == null) {
			onFail(INVALIDATE_RESPONSE, "invalidate response");
			return;
		}
		// Example: a reply the parser reads with code 5 goes to onFail(5, rd), and
		// parseContentBody is never run for it.
		if (p.getRc() != 0) {
			onFail(p.getRc(), p.getRd());
			return;
		}
		T t;
		try {
			// Only InvalidateResponseException becomes onFail. Any other exception from
			// parseContentBody, or from onSuccess itself, propagates out of the listener.
			t = parseContentBody(p.getBody());
		} catch (InvalidateResponseException e) {
			onFail(INVALIDATE_RESPONSE, e.getMessage());
			return;
		}
		onSuccess(t);
	}

	protected T parseContentBody(JSONObject contentBody) throws InvalidateResponseException {
		// The default gives null, so a subclass that overrides only onSuccess receives null on
		// success.
		return null;
	}

	protected abstract Parser getParser();

	protected void onSuccess(T t) {

	}

	protected void onFail(int status, String info) {
		// The default only logs. An override replaces this log unless it calls super.
		CustomLog.e(tag, "onFail, statusCode = " + status + " statusInfo = " + info);
	}
}
