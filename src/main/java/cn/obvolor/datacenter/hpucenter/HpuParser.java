/*
 * Parses a raw reply string as JSON, copying its integer code into rc, its msg into rd and the
 * whole object into body.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HpuParser extends MeetingManageParser {

	@Override
	public void parse(String content) {
		try {
			JSONObject joContent = new JSONObject(content);

			rc = joContent.getInt("code");
			rd = joContent.getString("msg");
			body = joContent;

		} catch (JSONException e) {
			
			// A parse failure, a missing code or msg, or a non-numeric code ends the method early;
			// fields already assigned before the failing read keep their new values.
			return;
		}

	}
}
