/*
 * Sends text bodies, or a GET, to one URL through AsyncHttp and collects the reply as text. Reply
 * bytes pile up in content through onReadData, or arrive whole as a String in gzipContent.
 * onRequestFinished prefers the String and decodes the bytes otherwise, clears both buffers, then
 * passes the text to the listener. onStart and onRequestFailed clear the same two buffers, so no
 * reply spills into the next one.
 */
package cn.obvolor.network.httprequest;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import cn.obvolor.log.CustomLog;

/**
 * Posts text to one URL, synchronously or through {@link AsyncHttp#request}; an asynchronous
 * reply is handed to its {@link Listener} on the main thread.
 */
public class PostTextHttp extends AsyncHttp {

	public interface Listener {
		void onFinished(String content);

		void onFailed(int errorCode);
	}

	private String url;
	private Listener listener;
	private ByteArrayOutputStream content = new ByteArrayOutputStream();
	private String gzipContent;

	public void setURL(String url) {
		this.url = url;
	}

	public String postUrlEncodeContentSync(String content) {
		return requestSync(post(content, "application/x-www-form-urlencoded"));
	}

	/** Posts a JSON text and waits for the reply. */
	public String postContentSync(String content) {
		return requestSync(post(content, "application/json"));
	}

	/** Posts a JSON text; returns what {@link AsyncHttp#request} returns. */
	public int postContent(String content, Listener listener) {
		return request(post(content, "application/json"), listener);
	}

	/** Gets the URL; returns what {@link AsyncHttp#request} returns. */
	public int getContent(Listener listener) {
		return request(new HttpGet(url), listener);
	}

	/** The listener is kept only when the request is taken, so a refused call leaves the running one's. */
	private int request(HttpUriRequest request, Listener listener) {
		int result = request(request);
		if (result == 0) {
			this.listener = listener;
		}
		return result;
	}

	/**
	 * Builds the POST on the URL that setURL set last. The body is encoded in getContentCharset,
	 * and that charset is named in its content type.
	 */
	private HttpPost post(String text, String mimeType) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(text, ContentType.create(mimeType, getContentCharset())));
		return post;
	}

	@Override
	protected void onStart(int totalStream) {
		content.reset();
		gzipContent = null;
	}

	@Override
	protected void onReadData(byte[] buffer, int len) {
		content.write(buffer, 0, len);
	}

	@Override
	protected void onReadData(String content) {
		gzipContent = content;
	}

	@Override
	protected void onRequestFinished(HttpResponse response) {
		String text = gzipContent;
		// No String reply was handed over, so the raw bytes are decoded instead. An unknown
		// charset is logged and gives an empty text rather than an error.
		if (text == null) {
			try {
				text = content.toString(getContentCharset());
			} catch (UnsupportedEncodingException e) {
				CustomLog.e(tag, "http response:" + e.getMessage());
				text = "";
			}
		}
		// The buffers are cleared before the listener runs, so a request started from inside
		// onFinished begins with empty buffers.
		content.reset();
		gzipContent = null;
		if (listener != null) {
			listener.onFinished(text);
		}
	}

	@Override
	protected void onRequestFailed(int errorCode) {
		content.reset();
		gzipContent = null;
		if (listener != null) {
			listener.onFailed(errorCode);
		}
	}
}
