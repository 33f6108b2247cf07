/*
 * Fetches the full detail of one Csl room. getcslroomdetail posts a token and id to hpu/csl/info
 * via exec, and parseContentBody copies the reply's data object into a CSLRoomDetailInfo field by
 * field. Every value is read with optString, so a missing key gives an empty string rather than
 * null. Seven free-text fields are URL-decoded: chief, physical, problem, advice, the two reviews
 * and transferAdvice. All other values are kept exactly as sent.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLRoomDetailInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetCslRoomDetail extends MDSAbstractBusinessData<CSLRoomDetailInfo> {

	private String TAG = HPUGetCslRoomDetail.class.getName();

	public void getcslroomdetail(String token, String id) {

		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
		}

		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/info";

		exec(url, json.toString());
	}

	@Override
	protected CSLRoomDetailInfo parseContentBody(JSONObject contentBody) {

		// If data is absent or is not an object, this method assigns no field of the returned
		// info.
		JSONObject data = contentBody.optJSONObject("data");

		CSLRoomDetailInfo info = new CSLRoomDetailInfo();

		if (data != null) {
			
			info.patientId = data.optString("patientId");
			info.guardId = data.optString("guardId");
			info.state = data.optString("state");
			info.curNum = data.optString("curNum");
			info.patientName = data.optString("patientName");
			info.patientCard = data.optString("patientCard");
			info.cardType = data.optString("cardType");
			info.patientMobile = data.optString("patientMobile");
			info.patientAge = data.optString("patientAge");
			info.patientSex = data.optString("patientSex");
			info.height = data.optString("height");
			info.weight = data.optString("weight");
			// URLDecoder.decode turns "+" into a space and %XX escapes into characters, so
			// "cough%2C+fever" becomes "cough, fever". A malformed escape such as "%G1" throws
			// IllegalArgumentException out of parseContentBody.
			info.chief = URLDecoder.decode(data.optString("chief"));
			info.physical = URLDecoder.decode(data.optString("physical"));
			info.assCheckUrl = data.optString("assCheckUrl");
			info.problem = URLDecoder.decode(data.optString("problem"));
			
			info.guardCard = data.optString("guardCard");
			info.guardId = data.optString("guardId");
			info.guardMobile = data.optString("guardMobile");
			info.guardSex = data.optString("guardSex");
			
			info.requestName = data.optString("requestName");
			info.requestDep = data.optString("requestDep");
			info.requestHosp =  data.optString("requestHosp");
			
			// The request and response sides are read as parallel sets of fields: Nube number,
			// name, hospital, department, head thumbnail URL, professional, score and review.
			info.requestNubeNumber = data.optString("requestNubeNumber");
			info.responseNubeNumber = data.optString("responseNubeNumber");
			
			info.responseName = data.optString("responseName");
			info.responseHosp = data.optString("responseHosp");
			info.responseDep =   data.optString("responseDep");
			
			info.advice =  URLDecoder.decode(data.optString("advice"));
			
			info.requestHeadThumUrl = data.optString("requestHeadThumUrl");
			info.responseHeadThumUrl = data.optString("responseHeadThumUrl");
	
			info.schedulDate = data.optString("schedulDate");
			
			info.requestProfessional = data.optString("requestProfessional");
			info.responseProfessional = data.optString("responseProfessional");
			
			info.requestScore = data.optString("requestScore");
			info.requestReview =  URLDecoder.decode(data.optString("requestReview"));
			info.responseReview =  URLDecoder.decode(data.optString("responseReview"));
			info.responseScore = data.optString("responseScore");
			
			info.meetingNo = data.optString("meetingNo");
			info.groupId = data.optString("groupId");
			info.rangeNumber = data.optString("rangeNumber");
			
			info.guardName = data.optString("guardName");
			
			// The transfer fields, from transferFlg through transferRangeFlg, become empty strings
			// when the reply leaves them out.
			info.transferFlg = data.optString("transferFlg");
			info.transferId = data.optString("transferId");
			info.transferAdvice = URLDecoder.decode(data.optString("transferAdvice"));
			
			info.transferHosp = data.optString("transferHosp");
			info.transferDept = data.optString("transferDept");
			
			info.sectionType = data.optString("sectionType");
			info.expertName = data.optString("expertName");
			
			info.transferSchedulDate = data.optString("transferSchedulDate");
			
			info.transferRangeFlg =data.optString("transferRangeFlg");
			
			// curSystemTime is kept as a string here, while HPUGetListcslsBydate reads the same
			// key with optLong.
			info.curSystemTime = data.optString("curSystemTime");

		}

		return info;
	}

	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	
}
