package cn.obvolor.datacenter;

import org.json.JSONObject;

/**
 * Reads a server reply: its result code, its description and the reply object that the request
 * class parses further.
 */
public interface Parser {

	/** Parses the reply text. A reply it cannot read leaves the body null. */
	void parse(String content);

	/** The whole reply object, or null when the reply could not be read. */
	JSONObject getBody();

	/** The reply's result code; 0 means success. */
	int getRc();

	/** The reply's description of its result code. */
	String getRd();
}
