/*
 * Reads the text as JSON and requires "status" for rc and "message" for rd. If either is missing
 * or the text is not JSON, the error is swallowed and body is not assigned.
 */
package cn.obvolor.datacenter.collectcenter;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title: CollectionParser</p>
 * <p>Description: 收藏</p>
 */
public class CollectionParser extends MeetingManageParser {

	@Override
	public void parse(String content) {
		try {

			JSONObject joContent = new JSONObject(content);
			rc = joContent.getInt("status");
			rd = joContent.getString("message");
			body = joContent;

		} catch (JSONException e) {
		}
	}

}
