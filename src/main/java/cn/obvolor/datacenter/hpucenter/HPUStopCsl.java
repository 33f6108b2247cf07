/*
 * Sends a stop request for the record with the given id to hpu/csl/stop. stop posts token and id
 * through the inherited exec, and parseContentBody returns the parsed reply object as is, with
 * nothing extracted.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUStopCsl extends MDSAbstractBusinessData<JSONObject>{
	private String TAG = HPUStopCsl.class.getName();
	public void stop(String token,String id){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/csl/stop");
		exec(builder.toString(), json.toString());
	}
	
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		return jo;
	}

	@Override
	protected Parser getParser() {
		return new HpuParser();
	}
}
