/*
 * Submits advice text for the record with the given id to hpu/csl/submitadvice. submit
 * form-encodes the advice, posts it with token and id through the inherited exec, and
 * parseContentBody returns the parsed reply unchanged.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交会诊建议
 * 
 *
 */
public class HPUSubmitAdvice extends MDSAbstractBusinessData<JSONObject>{
	private String TAG = HPUSubmitAdvice.class.getName();
	public void submit(String token,String id,String advice){
		JSONObject json=new JSONObject();
		// Encoding happens before the JSON is built, so the body carries '+' and %XX sequences
		// instead of the raw text.
		String info=URLEncoder.encode(advice);
		try {
			json.put("token", token);
			json.put("id", id);
			json.put("advice", info);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/csl/submitadvice");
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
