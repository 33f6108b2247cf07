/*
 * Lists institutions for one id. getinstitution posts token and id to hpu/org/list through exec,
 * and parseContentBody builds one InstitutionInfo per object in the reply's data array, keeping
 * the server's order.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.InstitutionInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetInstitutions extends MDSAbstractBusinessData<List<InstitutionInfo>> {



	public HPUGetInstitutions() {

	}

	public void getinstitution(String token, String id) {

		JSONObject json = new JSONObject();
		// A null token or id is left out of the body, since JSONObject.put removes a key whose
		// value is null. If put throws JSONException, the catch does nothing and exec still runs
		// with the body built so far.
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
		}
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/org/list";

		exec(url, json.toString());
	}

	@Override
	protected List<InstitutionInfo> parseContentBody(JSONObject contentBody) {
		JSONArray temArray = contentBody.optJSONArray("data");
		List<InstitutionInfo> mList = new ArrayList<InstitutionInfo>();
		// Data that is missing, not an array or empty yields an empty list rather than null;
		// non-object elements add nothing.
		if ((temArray != null) && (temArray.length() > 0)) {

			for (int i = 0; i < temArray.length(); i++) {
				InstitutionInfo info = new InstitutionInfo();
				JSONObject jsonObject = temArray.optJSONObject(i);
				if (jsonObject != null) {

					info.id = jsonObject.optString("id");
					info.name = jsonObject.optString("name");
					mList.add(info);
				}
			}

			return mList;
		}
		return mList;
	}

	/* (non-Javadoc)
	 * @see cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData#getParser()
	 */
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	

}
