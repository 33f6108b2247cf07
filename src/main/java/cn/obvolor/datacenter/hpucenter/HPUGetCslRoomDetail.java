package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLRoomDetailInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the full detail of one csl: patient, guardian, requesting and responding sides,
 * transfer, reviews and meeting data.
 */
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

		// "data" is read as one object, not an array. When it is missing, every field of the
		// returned info keeps its default and the result is still not null.
		JSONObject temArray = contentBody.optJSONObject("data");

		CSLRoomDetailInfo info = new CSLRoomDetailInfo();

		if (temArray != null) {
			
			info.patientId = temArray.optString("patientId");
			info.guardId = temArray.optString("guardId");
			info.state = temArray.optString("state");
			info.curNum = temArray.optString("curNum");
			info.patientName = temArray.optString("patientName");
			info.patientCard = temArray.optString("patientCard");
			info.cardType = temArray.optString("cardType");
			info.patientMobile = temArray.optString("patientMobile");
			info.patientAge = temArray.optString("patientAge");
			info.patientSex = temArray.optString("patientSex");
			info.height = temArray.optString("height");
			info.weight = temArray.optString("weight");
			// Free-text fields arrive URL-encoded and are decoded here: chief, physical, problem,
			// advice, both reviews and transferAdvice. Every other field is stored exactly as
			// sent. optString gives "" for a missing key, so decode never receives null.
			// Single-argument decode uses the platform default charset.
			info.chief = URLDecoder.decode(temArray.optString("chief"));
			info.physical = URLDecoder.decode(temArray.optString("physical"));
			info.assCheckUrl = temArray.optString("assCheckUrl");
			info.problem = URLDecoder.decode(temArray.optString("problem"));
			
			info.guardCard = temArray.optString("guardCard");
			info.guardId = temArray.optString("guardId");
			info.guardMobile = temArray.optString("guardMobile");
			info.guardSex = temArray.optString("guardSex");
			
			info.requestName = temArray.optString("requestName");
			info.requestDep = temArray.optString("requestDep");
			info.requestHosp =  temArray.optString("requestHosp");
			
			info.requestNubeNumber = temArray.optString("requestNubeNumber");
			info.responseNubeNumber = temArray.optString("responseNubeNumber");
			
			info.responseName = temArray.optString("responseName");
			info.responseHosp = temArray.optString("responseHosp");
			info.responseDep =   temArray.optString("responseDep");
			
			info.advice =  URLDecoder.decode(temArray.optString("advice"));
			
			info.requestHeadThumUrl = temArray.optString("requestHeadThumUrl");
			info.responseHeadThumUrl = temArray.optString("responseHeadThumUrl");
	
			info.schedulDate = temArray.optString("schedulDate");
			
			info.requestProfessional = temArray.optString("requestProfessional");
			info.responseProfessional = temArray.optString("responseProfessional");
			
			// Scores are kept as strings and are not parsed into numbers.
			info.requestScore = temArray.optString("requestScore");
			info.requestReview =  URLDecoder.decode(temArray.optString("requestReview"));
			info.responseReview =  URLDecoder.decode(temArray.optString("responseReview"));
			info.responseScore = temArray.optString("responseScore");
			
			info.meetingNo = temArray.optString("meetingNo");
			info.groupId = temArray.optString("groupId");
			info.rangeNumber = temArray.optString("rangeNumber");
			
			info.guardName = temArray.optString("guardName");
			
			info.transferFlg = temArray.optString("transferFlg");
			info.transferId = temArray.optString("transferId");
			info.transferAdvice = URLDecoder.decode(temArray.optString("transferAdvice"));
			
			info.transferHosp = temArray.optString("transferHosp");
			info.transferDept = temArray.optString("transferDept");
			
			info.sectionType = temArray.optString("sectionType");
			info.expertName = temArray.optString("expertName");
			
			info.transferSchedulDate = temArray.optString("transferSchedulDate");
			
			info.transferRangeFlg =temArray.optString("transferRangeFlg");
			
			// Kept as a string here. The list-by-date parser reads the same key as a long.
			info.curSystemTime = temArray.optString("curSystemTime");

		}

		return info;
	}

	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

	
}
