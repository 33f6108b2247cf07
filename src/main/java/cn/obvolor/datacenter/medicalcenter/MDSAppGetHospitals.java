/*
 * Requests the hospitals of one city and parses the reply into MDSHospitalInfo records.
 * appGetHospitals posts the token and city id to user/hosp/list via the inherited exec.
 * parseContentBody copies each "data" element's "id" and "name" into a record, in reply order. A
 * null reply or any malformed element turns into InvalidateResponseException, while a missing
 * "data" array gives an empty list.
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
 * 获取醫院信息
 *
 */

public abstract class MDSAppGetHospitals  extends MDSAbstractBusinessData<List<MDSHospitalInfo>>{
    private String tag = MDSAppGetHospitals.class.getName();
    //获取城市医院标识
    public int appGetHospitals(String token, String cityId) {

        // The method returns -3 without any request when the body cannot be built; otherwise it
        // returns exec's code.
        CustomLog.d(tag, "MDSAppGetHospitals cityId = " + cityId);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/list");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("cityId", cityId);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected List<MDSHospitalInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSGetHospitalinfo jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSHospitalInfo> hospitalInfoList = new ArrayList<MDSHospitalInfo>();
                JSONArray arr = jo.optJSONArray("data");
                if (arr != null) {
                    for (int i = 0;i < arr.length(); i++){
                        // getJSONObject and getString throw on a non-object element or a missing
                        // field, which aborts the whole parse. For example, ten good hospitals
                        // plus one without "id" yield no list.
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
            // The JSONException is logged and replaced by InvalidateResponseException.
            CustomLog.e(tag," MDSGetHospitalinfo invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    /**
     * Replies are read with a fresh MedicalParser.
     */
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }



}
