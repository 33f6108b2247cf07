/*
 * Searches hospitals by text through two request shapes that share the user/hosp/search endpoint
 * and one parser. appSearchHospitals sends the token and content only; appSearch also sends
 * parentId and the integer contentId. Both post through exec and return -3 if the body cannot be
 * built. parseContentBody maps each "data" element's "id" and "name" to an MDSHospitalInfo in
 * reply order.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSHospitalInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医院搜索
 *
 */

public abstract  class MDSAppSearchHospitals extends MDSAbstractBusinessData<List<MDSHospitalInfo>> {

    private String tag = MDSAppSearchHospitals.class.getName();

    /**
     * A null content is left out of the body, since JSONObject.put with a null value removes the
     * key.
     */
    public int appSearchHospitals(String token, String content){

        CustomLog.d(tag, "MDSAppsearchHospitals content =" + content);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/search");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("content", content);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }


    /**
     * Builds the same body as appSearchHospitals plus parentId and contentId. contentId goes out
     * as a JSON number and the rest as strings.
     */
    public int appSearch(String token, String content, String parentId, int contentId){

        CustomLog.d(tag, "MDSAppsearchHospitals content =" + content);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/search");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("content", content);
            json.put("parentId", parentId);
            json.put("contentId", contentId);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected List<MDSHospitalInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        // A null reply and every JSONException both surface as InvalidateResponseException.
        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSearchHospitals jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSHospitalInfo> hospitalInfoList = new ArrayList<MDSHospitalInfo>();
                JSONArray arr = jo.optJSONArray("data");
                // A missing or non-array "data" gives an empty list instead of an error.
                if (arr != null) {
                    for (int i = 0;i < arr.length(); i++){
                        // Elements must be objects with "id" and "name". One bad element, such as
                        // a hospital without "name", discards every result.
                        JSONObject tmpJson = arr.getJSONObject(i);
                        MDSHospitalInfo  info = new MDSHospitalInfo();
                        info.hospitalId = tmpJson.getString("id");
                        info.hospitalName = tmpJson.getString("name");
                        hospitalInfoList.add(info);
                    }
                    return hospitalInfoList;
                }else{
                    return hospitalInfoList;
                }
            }
        }catch (JSONException e){
            CustomLog.e(tag," MDSSearchHospitals invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    /**
     * Replies from both search methods are read with a new MedicalParser.
     */
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
