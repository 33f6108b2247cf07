/*
 * Sends a score and a written review for the record with the given id. seekreview and cslreview
 * build the same token, id, score and review body and differ only in the endpoint, hpu/seek/review
 * or hpu/csl/review. parseContentBody hands back the parsed reply unchanged.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家评价
 * 
 *
 */
public class HPUReview extends MDSAbstractBusinessData<JSONObject> {
	public void seekreview(String token,String id,String score,String review){
		JSONObject json=new JSONObject();
		// The review text is form-encoded before it goes into the JSON: spaces become '+', and
		// other characters outside letters, digits and a few symbols become %XX in the platform
		// default charset. The score is sent as given.
		String info=URLEncoder.encode(review);
		try {
			json.put("token", token);
			json.put("id", id);
			json.put("score", score);
			json.put("review",info);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/seek/review");
		exec(builder.toString(), json.toString());
	}
	public void cslreview(String token,String id,String score,String review){
		JSONObject json=new JSONObject();
		String info=URLEncoder.encode(review);
		try {
			json.put("token", token);
			json.put("id", id);
			json.put("score", score);
			json.put("review",info);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/csl/review");
		exec(builder.toString(), json.toString());
		
	}
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		// No fields are extracted; the object is returned exactly as received.
		return jo;
	}

	@Override
	protected Parser getParser() {
		return new HpuParser();
	}
}
