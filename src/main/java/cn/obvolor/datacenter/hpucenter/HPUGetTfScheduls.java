/*
 * Fetches one department's schedule for one date from hpu/transfer/listschedulsbydate and reshapes
 * it into a TFSchedInfo. getscheduls posts token, deptId and schedulDate through the inherited
 * exec. parseContentBody walks three nested arrays: sections, their time ranges, and each range's
 * experts. It keeps ranges by the rules below and keeps only those sections that retain at least
 * one range.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFDoctorInfo;
import cn.obvolor.datacenter.hpucenter.data.TFRangeType;
import cn.obvolor.datacenter.hpucenter.data.TFSchedInfo;
import cn.obvolor.datacenter.hpucenter.data.TFSectionInfo;
import cn.obvolor.datacenter.hpucenter.data.TFdepSchedulInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetTfScheduls extends MDSAbstractBusinessData<TFSchedInfo>{
	public void getscheduls(String token,String deptId,String schedulDate){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("deptId", deptId);
			json.put("schedulDate",schedulDate);
		} catch (JSONException e) {}
		StringBuilder builder = new StringBuilder();
		builder.append(ConstConfig.getMedicalCenterUrl());
		builder.append("hpu/transfer/listschedulsbydate");
		exec(builder.toString(),json.toString());
	}
	@Override
	protected TFSchedInfo parseContentBody(JSONObject jo) {
		JSONArray array = jo.optJSONArray("data");
		TFSchedInfo tfInfo=new TFSchedInfo();
		// mList and tfInfo.sectionInfos each gain one entry per kept section at the same moment,
		// so index i in one matches index i in the other.
		List<TFdepSchedulInfo> mList=new ArrayList<TFdepSchedulInfo>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.optJSONObject(i);
				TFdepSchedulInfo info=new TFdepSchedulInfo();
				// sectionInfo copies the section's id and name as a lighter record kept alongside
				// the full TFdepSchedulInfo.
				TFSectionInfo sectionInfo=new TFSectionInfo();
				if (json != null) {
					info.id=json.optString("id");
					info.name=json.optString("name");
					sectionInfo.id=json.optString("id");
					sectionInfo.name=json.optString("name");
					JSONArray ranges = json.optJSONArray("rangeList");
					if (ranges != null) {
						for (int j = 0; j < ranges.length(); j++) {
							JSONObject raObject = ranges.optJSONObject(j);
							TFRangeType type=new TFRangeType();
							if (raObject != null) {
								type.id=raObject.optString("id");
								type.rangeFlg=raObject.optString("rangeFlg");
								type.rangeName=raObject.optString("rangeName");
								type.enableFlg=raObject.optString("enableFlg");
								// A range whose expertList key is absent skips everything below
								// and is never added to info.types.
								JSONArray docArray = raObject.optJSONArray("expertList");
								if (docArray != null) {
									for (int k = 0; k < docArray.length(); k++) {
										JSONObject docObject = docArray.optJSONObject(k);
										TFDoctorInfo doctorInfo=new TFDoctorInfo();
										if (docObject != null) {
											doctorInfo.id=docObject.optString("id");
											doctorInfo.name=docObject.optString("name");
											type.docs.add(doctorInfo);
										}
									}
									// This check counts raw array entries rather than the doctors
									// actually added, so an expertList holding only non-object
									// entries still keeps the range, with an empty docs list. For
									// example, in section id "1" named "A", a range with
									// expertList [] is kept with one doctor {id "", name "A"}; the
									// same range under section id "5" is dropped.
									if (docArray.length()!=0) {
										info.types.add(type);
									}else {
										// Sections "1" and "2" without experts get a placeholder doctor named after the section
										if (info.id.equals("1")) {
											TFDoctorInfo tmpInfo=new TFDoctorInfo();
											tmpInfo.id="";
											tmpInfo.name=info.name;
											type.docs.add(tmpInfo);
											info.types.add(type);
										}else if (info.id.equals("2")) {
											TFDoctorInfo tmpInfo=new TFDoctorInfo();
											tmpInfo.id="";
											tmpInfo.name=info.name;
											type.docs.add(tmpInfo);
											info.types.add(type);
										}
									}
								}
							}
						}
						// A section is kept only when its rangeList is non-empty and at least one
						// of its ranges survived; a section with no rangeList key is skipped
						// entirely.
						if (ranges.length()!=0) {
							if (info.types.size()!=0) {
								mList.add(info);
								tfInfo.sectionInfos.add(sectionInfo);
							}
						}
					}
				}
			}
		}
		// This also runs when data is missing, so the result always carries a list, possibly
		// empty.
		tfInfo.setmList(mList);
		return tfInfo;
	}
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}
}
