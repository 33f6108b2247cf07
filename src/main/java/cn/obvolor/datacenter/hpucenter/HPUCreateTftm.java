/*
 * Creates a transfer entry. create URL-encodes the advice text and builds a JSON body with token,
 * Csl id, transfer schedule id and expert id. It posts that body through exec to
 * hpu/transfer/create, and parseContentBody reads the new entry's id from the reply's data object.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFCommonInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUCreateTftm extends MDSAbstractBusinessData<TFCommonInfo> {

	

	public HPUCreateTftm() {
	}

	
	public void create(String token, String cslId, String transferSchedulId,
			String expertId,String advice) {

		JSONObject json = new JSONObject();
		// advice must not be null, because URLEncoder.encode throws NullPointerException on null;
		// with the platform default charset, "a b&c" becomes "a+b%26c".
		advice =  URLEncoder.encode(advice);
		
		try {
			json.put("token", token);
			json.put("id", cslId);
			json.put("transferSchedulId", transferSchedulId);
			json.put("expertId", expertId);
			
			json.put("advice", advice);
		} catch (JSONException e) {

		}
		String url = ConstConfig.getMedicalCenterUrl()
				+ "hpu/transfer/create";

		 exec(url,json.toString());
	}
	
	@Override
	protected TFCommonInfo parseContentBody(JSONObject contentBody) {

		// If data is missing or is not an object, an empty TFCommonInfo is returned with tfId
		// unassigned; if data lacks an id, tfId becomes the empty string.
		JSONObject data = contentBody.optJSONObject("data");

		TFCommonInfo info = new TFCommonInfo();
		
		if (data != null) {

			
				info.tfId = data.optString("id");
			
		}

		return info;
	}

	/* (non-Javadoc)
	 * @see cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData#getParser()
	 */
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

}
