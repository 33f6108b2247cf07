/*
 * Requests the province list from the medical-center service and parses it into MDSProviceInfo
 * records. appGetProvinces posts only the token to user/hosp/listprovs via the inherited exec and
 * returns exec's result. parseContentBody maps each "data" element's "id" and "name" onto a record
 * in reply order. A null reply or any malformed element raises InvalidateResponseException; an
 * absent "data" array gives an empty list.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSProviceInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 备注：医院相关信息 获取省份信息
 */
public abstract  class MDSAppGetProvinces extends MDSAbstractBusinessData<List<MDSProviceInfo>>{
    private String tag = MDSAppGetProvinces.class.getName();

    /**
     * Returns -3 if the token cannot be put into the body, so no request goes out.
     */
    public int appGetProvinces(String token){

        CustomLog.d(tag, "MDSAppGetProvinces");

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/listprovs");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }
    @Override
    protected List<MDSProviceInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        // Both the null check and the JSONException handler end in InvalidateResponseException,
        // giving callers a single failure type.
        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSGetProvinceInfo jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSProviceInfo> proviceInfoList = new ArrayList<MDSProviceInfo>();
                JSONArray arr = jo.optJSONArray("data");
                // optJSONArray returns null when "data" is missing or not an array, and an empty
                // list is returned in that case.
                if (arr != null) {
                    for (int i = 0;i < arr.length();i++){
                        // Every element needs "id" and "name". One element missing either field
                        // discards all provinces parsed so far.
                        JSONObject tmpJson = arr.getJSONObject(i);
                        MDSProviceInfo info = new MDSProviceInfo();
                        info.proviceId = tmpJson.getString("id");
                        info.proviceName = tmpJson.getString("name");
                        proviceInfoList.add(info);
                    }
                    return  proviceInfoList;
                }else{
                    return proviceInfoList;
                }
            }
        }catch (JSONException e){
            CustomLog.e(tag," MDSGetProvinceInfo invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
