/*
 * Lists the departments for a given id via hpu/transfer/listdepts and returns them as TFdepInfo
 * id-name pairs. getdeps sends the request through the inherited exec, and parseContentBody turns
 * the data array of the reply into the list.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFdepInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取出诊科室列表
 * 
 *
 */
public class HPUGetTransferDeps extends MDSAbstractBusinessData<List<TFdepInfo>>{
	public void getdeps(String token,String cslid){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			// The cslid argument goes out under the key id.
			json.put("id", cslid);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/transfer/listdepts");
		exec(builder.toString(),json.toString());
	}

	@Override
	protected List<TFdepInfo> parseContentBody(JSONObject jo) {
		// A missing data array gives an empty list, never null. Non-object entries are skipped, so
		// the list can be shorter than the array.
		JSONArray array = jo.optJSONArray("data");
		List<TFdepInfo> mList=new ArrayList<TFdepInfo>();
		if (array != null) {
			if (array.length()>0) {
				for (int i = 0; i < array.length(); i++) {
				TFdepInfo info=new TFdepInfo();
				JSONObject jsonObject=array.optJSONObject(i);
				if (jsonObject!=null) {
					info.id=jsonObject.optString("id");
					info.name=jsonObject.optString("name");
					mList.add(info);
				}
				}
			}
		}
		return mList;
	}
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

}
