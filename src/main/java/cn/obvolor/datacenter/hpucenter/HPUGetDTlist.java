/*
 * Lists DT entries for a token. getdtlist posts the token to hpu/share/listdts through exec, and
 * parseContentBody turns each object in the reply's data array into a DTInfo holding id and name.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.DTInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetDTlist extends MDSAbstractBusinessData<List<DTInfo>> {

	private String TAG = HPUGetDTlist.class.getName();

	public HPUGetDTlist() {

	}

	public void getdtlist(String token) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
		} catch (JSONException e) {
		}

		String url = ConstConfig.getMedicalCenterUrl() + "hpu/share/listdts";

		exec(url, json.toString());
	}

	@Override
	protected List<DTInfo> parseContentBody(JSONObject contentBody) {
		JSONArray temArray = contentBody.optJSONArray("data");
		List<DTInfo> mList = new ArrayList<DTInfo>();
		// A data value that is missing, not an array or empty gives an empty list, never null.
		// Elements that are not objects are skipped, so three elements, one of them a number, give
		// two entries.
		if ((temArray != null) && (temArray.length() > 0)) {

			for (int i = 0 ; i < temArray.length();i ++) {
				DTInfo info = new DTInfo();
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

	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	
}
