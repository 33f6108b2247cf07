/*
 * Sends a cancel request carrying a token and id to the hpu/seek/cancel path through the inherited
 * exec. The reply content is passed back untouched, and each getParser call gives the base class a
 * new HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUCanelCsl extends MDSAbstractBusinessData<JSONObject> {

	private String TAG = HPUCanelCsl.class.getName();

	public void canel(String token, String id) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
		}
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/seek/cancel";

		exec(url, json.toString());
	}

	@Override
	protected JSONObject parseContentBody(JSONObject contentBody) {
		return contentBody;
	}

	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	

}
