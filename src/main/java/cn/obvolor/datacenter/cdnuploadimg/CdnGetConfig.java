/*
 * Asks for the CDN configuration by putting token and usessl into the query string of the
 * configured URL and sending an empty body through exeg. The response is parsed by
 * CdnUploadImageParser, and the whole JSON object is returned unchanged.
 */
package cn.obvolor.datacenter.cdnuploadimg;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>Title: CdnGetConfig</p>
 * <p>Description: 获取cdn配置接口</p> 
 */
public abstract class CdnGetConfig extends MDSAbstractBusinessData<JSONObject>{
	
	
	public int GetConfig(String token,Boolean usessl){
		JSONObject obj = new JSONObject();
		try {
			obj.put("token", token);
			
		} catch (Exception e) {
		
		}
		
		JSONObject jupdate = new JSONObject();
		try {
			jupdate.put("usessl", usessl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String httpContent = "";
		
		// A Boolean concatenates as "true" or "false", or as "null" when usessl is null.
		String url = ConstConfig.getCdnConfigUrl() + "?token=" + token + "&" + "usessl=" + usessl;
		return exeg(url, httpContent);
	}
	
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		return jo;
	}

	@Override
	protected Parser getParser() {
		return new CdnUploadImageParser();
	}
	
}
