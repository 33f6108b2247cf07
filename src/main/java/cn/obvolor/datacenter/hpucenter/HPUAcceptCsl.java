/*
 * Asks the medical center to accept one Csl record: accept puts the token and id into a JSON body
 * and hands it with the hpu/csl/accept URL to the inherited exec. parseContentBody returns the
 * reply's content JSONObject as it arrives.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUAcceptCsl extends MDSAbstractBusinessData<JSONObject> {
	
	private String TAG = HPUAcceptCsl.class.getName();

	public void accept(String token, String id) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
		}

		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/accept";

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
