/*
 * Updates a patient's basic details through hpu/seek/updatepatient and reads back a CurInfo
 * holding curNum and schedulDate. updatePatient URL-encodes the three free-text fields, packs
 * everything with the token into one JSON body and posts it via the inherited exec.
 * parseContentBody reads only the data object of the reply.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CurInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新就诊人基本信息
 * 
 *
 */
public class HPUUpdatePatient extends MDSAbstractBusinessData<CurInfo> {
	private String TAG = HPUUpdatePatient.class.getName();
	/**
	 * All arguments are positional strings. age comes right after cardType and before card, while
	 * the JSON adds it last, so callers must follow the signature order, not the key order. DTid
	 * is sent under the key id.
	 */
	public void updatePatient(String token, String DTid, String name,
	String cardType,String age,String card, String mobile, String sex, String height, String weight,
	String chief, String physical, String assCheckUrl, String problem) {
		// Only chief, physical and problem are form-encoded; name, mobile, assCheckUrl and the
		// rest go out as given.
		String encodeChief = URLEncoder.encode(chief);
		String encodePhysical = URLEncoder.encode(physical);
		String encodeProblem = URLEncoder.encode(problem);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", DTid);
			json.put("name", name);
			json.put("cardType", cardType);
			json.put("card", card);
			json.put("mobile", mobile);
			json.put("sex", sex);
			json.put("height", height);
			json.put("weight", weight);
			json.put("chief", encodeChief);
			json.put("physical", encodePhysical);
			json.put("assCheckUrl", assCheckUrl);
			json.put("problem", encodeProblem);
			json.put("age", age);
		} catch (JSONException e) {
		}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/seek/updatepatient");
		exec(builder.toString(), json.toString());
	}

	@Override
	protected CurInfo parseContentBody(JSONObject jo) {
		JSONObject json = jo.optJSONObject("data");
		CurInfo info = new CurInfo();
		if (json != null) {
			// If the reply has no data object, curNum and schedulDate stay unset.
			info.curNum = json.optString("curNum");
			info.schedulDate = json.optString("schedulDate");
		}
		return info;
	}

	@Override
	protected Parser getParser() {
		return new HpuParser();
	}
}
