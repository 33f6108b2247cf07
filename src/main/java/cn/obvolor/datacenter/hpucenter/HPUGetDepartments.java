/*
 * Lists the departments under one id. getdepartments posts token and id to hpu/schedul/listdepts
 * through exec. parseContentBody maps each object in the reply's data array to a DepartmentInfo
 * with id and name, keeping array order.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.DepartmentInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetDepartments extends MDSAbstractBusinessData<List<DepartmentInfo>> {

	

	public HPUGetDepartments() {

	}

	public void getdepartments(String token, String id) {

		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
		}
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/schedul/listdepts";

		exec(url, json.toString());
	}

	@Override
	protected List<DepartmentInfo> parseContentBody(JSONObject contentBody) {
		JSONArray temArray = contentBody.optJSONArray("data");
		List<DepartmentInfo> mList = new ArrayList<DepartmentInfo>();
		// Returns an empty list, not null, when data is absent, not an array, or has no items.
		// Null or non-object elements are skipped, and a missing id or name becomes an empty
		// string.
		if ((temArray != null) && (temArray.length() > 0)) {

			for (int i = 0; i < temArray.length(); i++) {
				DepartmentInfo info = new DepartmentInfo();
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
