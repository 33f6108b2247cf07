/*
 * Reads the text as JSON and takes "code" as rc, which is 0 if absent because of optInt, and
 * "desc" as rd. It keeps the whole object as body. If desc is missing, rc is already set but rd
 * and body are not.
 */
package cn.obvolor.datacenter.cdnuploadimg;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title: CdnUploadImageParser</p>
 * <p>Description: 解析图片上传返回的内容</p>
 */
public class CdnUploadImageParser extends MeetingManageParser {

	@Override
	public void parse(String content) {

		try {

			JSONObject joContent = new JSONObject(content);
			rc = joContent.optInt("code");
			rd = joContent.getString("desc");
			body = joContent;
		} catch (JSONException e) {
		}

	}

}
