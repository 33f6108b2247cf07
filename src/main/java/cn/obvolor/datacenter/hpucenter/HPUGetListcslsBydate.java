/*
 * Loads the Csl records for one schedule date, grouped by DT. getcsllist posts token and
 * schedulDate to hpu/csl/listcslsbydate through exec. parseContentBody builds one DepCslInfo per
 * object in the outer data array, with DT name, id and range number, and fills its cslInfos from
 * the nested cslList. Times are read as longs and state as an int, so missing values become 0.
 * Text fields become empty strings when missing, and chief is URL-decoded.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.hpucenter.data.DepCslInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetListcslsBydate extends MDSAbstractBusinessData<List<DepCslInfo>> {
	
	
	private String TAG = HPUGetListcslsBydate.class.getName();
	private static int dtcount = 0 ;
	
	
	
	public void getcsllist(String token, String schedulDate)
	{
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("schedulDate", schedulDate);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/listcslsbydate";

		exec(url, json.toString());
	}

	@Override
	protected List<DepCslInfo> parseContentBody(JSONObject contentBody) {
		
		List<DepCslInfo> depList = new ArrayList<DepCslInfo>();
		JSONArray tmparr = contentBody.optJSONArray("data");
		if(tmparr != null)
		{
			
			for (int i = 0 ; i < tmparr.length(); i++)
			{
				JSONObject jsonObject = tmparr.optJSONObject(i);
				// Non-object entries in data produce no group. A group whose cslList is missing or
				// not an array is still added, with no entries.
				if (jsonObject == null) {
					continue;
				}
				DepCslInfo depInfo = new DepCslInfo();
				
				depInfo.dtName = jsonObject.optString("dtName");
				depInfo.dtId = jsonObject.optString("dtId");
				depInfo.rangeNumber = jsonObject.optString("rangeNumber");
				JSONArray cslArray = jsonObject.optJSONArray("cslList");
				if(cslArray != null)
				{
					for (int j = 0 ; j < cslArray.length() ; j++)
					{
						JSONObject json = cslArray.optJSONObject(j);
						// A CSLInfo is created for every index but added only when the element is
						// an object.
						CSLInfo info = new CSLInfo();
						if(json != null){
							info.id = json.optString("id");
							info.state = json.optInt("state");
							info.schedulDate = json.optString("schedulDate");
							info.curNum = json.optString("curNum");
							// optLong also parses numeric strings; an absent or unparseable time
							// becomes 0.
							info.cslStartTime = json.optLong("cslStartTime");
							info.cslEndTime = json.optLong("cslEndTime");
							info.curSystemTime = json.optLong("curSystemTime");
							info.requestNubeNumber = json.optString("requestNubeNumber");
							info.requestHosp = json.optString("requestHosp");
							info.requestDep = json.optString("requestDep");
							info.requestName = json.optString("requestName");
							
							info.responseNubeNumber = json.optString("responseNubeNumber");
							info.responseName = json.optString("responseName");
							info.responseDep = json.optString("responseDep");
							info.responseHosp = json.optString("responseHosp");
							
							info.patientName = json.optString("patientName");
							info.chief = URLDecoder.decode(json.optString("chief"));
							info.meetingNo = json.optString("meetingNo");
							info.groupId = json.optString("groupId");
							// cslInfos is never created here, so DepCslInfo must supply a non-null
							// list when it is constructed.
							depInfo.cslInfos.add(info);
						}
					}
					
				}
		
				depList.add(depInfo);
			}
			
			return depList;
		}
		return depList;
	}
	
	/* (non-Javadoc)
	 * @see cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData#getParser()
	 */
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	

}
