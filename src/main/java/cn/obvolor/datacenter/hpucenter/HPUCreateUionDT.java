/*
 * Creates a Uion DT entry for a patient and guardian. Both createUionDT overloads build the same
 * eleven-key JSON body, the second also sending sendMsgFlg, and post it through exec to
 * hpu/seek/create. parseContentBody reads the reply's data object into a CurInfo holding id,
 * curNum, schedulDate and range number. Callers pick an overload only by whether sendMsgFlg should
 * be sent.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CurInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUCreateUionDT extends MDSAbstractBusinessData<CurInfo> {
	
	private String TAG = HPUCreateUionDT.class.getName();
	
	

	/**
	 * The last argument, dtId, is sent under the key unionOrgId. A null argument leaves its key
	 * out of the body, because JSONObject.put removes the key when the value is null.
	 */
	public void createUionDT(String token , String deptId , String schedulId, String patientName
			, String cardType, String patientCard, String patientMobile, String guardName, String guardCard, String guardMobile, String dtId)
	{
		
		 JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("unionOrgId", dtId);
			json.put("deptId", deptId);
			json.put("schedulId",schedulId);
			json.put("patientName", patientName);
			json.put("cardType", cardType);
			json.put("patientCard", patientCard);
			json.put("patientMobile", patientMobile);
			json.put("guardCard", guardCard);
			json.put("guardMobile", guardMobile);
			json.put("guardName", guardName);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/seek/create";
		exec(url,json.toString());
	}
	
	/**
	 * Builds the same body as the overload above and adds sendMsgFlg, which is written as a JSON
	 * number (for example 1), not as a string.
	 */
	public void createUionDT(String token , String deptId , String schedulId, String patientName
			, String cardType, String patientCard, String patientMobile, String guardName, String guardCard, String guardMobile, String dtId , int sendMsgFlg)
	{
		
		 JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("unionOrgId", dtId);
			json.put("deptId", deptId);
			json.put("schedulId",schedulId);
			json.put("patientName", patientName);
			json.put("cardType", cardType);
			json.put("patientCard", patientCard);
			json.put("patientMobile", patientMobile);
			json.put("guardCard", guardCard);
			json.put("guardMobile", guardMobile);
			json.put("guardName", guardName);
			json.put("sendMsgFlg", sendMsgFlg);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/seek/create";
		exec(url,json.toString());
	}
	
	
       
	
	@Override
	protected CurInfo parseContentBody(JSONObject contentBody) {
		CurInfo cslinfo = new CurInfo();
		// Without a data object, no field of the returned CurInfo is assigned here; inside data, a
		// missing key becomes an empty string.
		JSONObject jsonObject = contentBody.optJSONObject("data");
		if(jsonObject!= null)
		{
			cslinfo.id = jsonObject.optString("id");
			cslinfo.curNum = jsonObject.optString("curNum");
			cslinfo.schedulDate = jsonObject.optString("schedulDate");
			// The reply key rangeNumber is stored in the field spelled rangNumber.
			cslinfo.rangNumber = jsonObject.optString("rangeNumber");
		}
		return cslinfo;
	}

	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	

}
