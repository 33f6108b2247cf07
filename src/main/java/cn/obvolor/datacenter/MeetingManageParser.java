/*
 * Subclasses write rc, rd and body in parse and inherit the getters. Nothing here resets those
 * fields, so a parser used for a second reply keeps the earlier values wherever the later parse
 * sets none.
 */
package cn.obvolor.datacenter;

import org.json.JSONObject;

/**
 * Holds what a reply parser reads; each subclass reads its server's envelope keys in parse. The
 * code starts as a failure and the body as null, so a reply that cannot be read never counts as a
 * success.
 */
public abstract class MeetingManageParser implements Parser {

	protected int rc = -1;

	/**
	 * Stays null until parse sets it, and that null is what onFail then receives as the
	 * description.
	 */
	protected String rd;

	protected JSONObject body;

	@Override
	public JSONObject getBody() {
		return body;
	}

	@Override
	public int getRc() {
		return rc;
	}

	@Override
	public String getRd() {
		return rd;
	}
}
