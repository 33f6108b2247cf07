/*
 * Accepts a host name only when it matches the session's peer host, ignoring case.
 */
package cn.obvolor.network.httprequest;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Used with a pinned certificate: the certificate is already trusted, so the host only has to be
 * the one that the session was opened to.
 */
public class GalnefenHostnameVerifier implements HostnameVerifier {

	public static final GalnefenHostnameVerifier INSTANCE = new GalnefenHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		// A null session or host name gives false; "Host" against a peer of "host" gives true.
		return session != null && hostname != null && hostname.equalsIgnoreCase(session.getPeerHost());
	}
}
