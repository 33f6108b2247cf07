/*
 * Fetches a page of shared contacts from the hpu/share/list endpoint and turns the JSON reply into
 * a ShareContactInfo. getlist packs token, updateTime and num into a JSON body, hands it to the
 * inherited execSync and returns what that call yields. HpuParser reads the raw reply, and
 * parseContentBody maps code, msg and the contact array under data into the result.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.ContactInfo;
import cn.obvolor.datacenter.hpucenter.data.ShareContactInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetShareContactList extends
		MDSAbstractBusinessData<ShareContactInfo> {
	private String TAG = HPUGetShareContactList.class.getName();

	public ShareContactInfo getlist(String token,long updateTime,int num) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("updateTime", updateTime);
			json.put("num", num);
		} catch (JSONException e) {
		}

		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/share/list");
		return execSync(builder.toString(), json.toString());
	}

	@Override
	protected ShareContactInfo parseContentBody(JSONObject jo) {
		ShareContactInfo info=new ShareContactInfo();
		if (jo!=null) {
			info.code=jo.optInt("code");
			info.msg=jo.optString("msg");
		}
		
		JSONObject json = jo.optJSONObject("data");
		if (json != null) {
			info.updateTime=json.optLong("updateTime");
			// The reply key is dtFlg while the field is dtFlag; optInt gives 0 when the key is
			// absent.
			info.dtFlag=json.optInt("dtFlg");
			JSONArray array = json.optJSONArray("contactList");
			if (array != null) {
				if (array.length()>0) {
					for (int i = 0; i < array.length(); i++) {
						ContactInfo tmpInfo=new ContactInfo();
						// Array entries that are not JSON objects are skipped, so contactInfos can
						// end up shorter than the array.
						JSONObject tmJson = array.optJSONObject(i);
						if (tmJson != null) {
							tmpInfo.dtId=tmJson.optString("id");
							tmpInfo.dtName=tmJson.optString("dtName");
							tmpInfo.nube=tmJson.optString("nube");
							tmpInfo.nickName=tmJson.optString("nickName");
							tmpInfo.headThumUrl=tmJson.optString("headThumUrl");
							tmpInfo.workUnit=tmJson.optString("workUnit");
							tmpInfo.department=tmJson.optString("department");
							// Each contact is stamped with the list-level updateTime rather than a
							// value of its own, so all contacts from one reply share it; optLong
							// leaves it 0 when data has no updateTime.
							tmpInfo.updateTime=info.updateTime;
							info.contactInfos.add(tmpInfo);
						}
					}
				}
			}
		}
		return info;
	}

	@Override
	protected Parser getParser() {
		return new HpuParser();
	}
}
