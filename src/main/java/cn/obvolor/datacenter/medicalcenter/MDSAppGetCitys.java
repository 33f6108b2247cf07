/*
 * Requests the list of cities in one province from the medical-center service and turns the reply
 * into MDSCityInfo records. appGetCitys builds the endpoint URL and a JSON body holding the token
 * and province id. It hands both to the inherited exec and returns exec's int result.
 * parseContentBody and getParser override the base class to read the reply. The class is abstract,
 * so callers use it through a subclass.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSCityInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 备注： 医院相关信息 获取城市信息
 */

public abstract  class MDSAppGetCitys extends MDSAbstractBusinessData<List<MDSCityInfo>>{
    private String tag = MDSAppGetCitys.class.getName();

    /**
     * If either field cannot be put into the body, the method returns -3 and sends no request.
     * Otherwise it returns whatever exec returns.
     */
    public int appGetCitys(String token, String provinceId) {

        CustomLog.d(tag, "MDSAppGetCitys provinceID = " + provinceId);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/listcitys");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("provinceId", provinceId);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected List<MDSCityInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        // A null reply and any JSONException both end in InvalidateResponseException, so callers
        // see one failure type for a bad reply.
        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSGetCitysinfo jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSCityInfo> cityInfoList = new ArrayList<MDSCityInfo>();
                JSONArray arr = jo.optJSONArray("data");
                // optJSONArray gives null when "data" is absent or is not an array, and that case
                // returns an empty list rather than failing.
                if (arr != null) {
                    for (int i = 0;i < arr.length();i++){
                        // Each element must be an object with "id" and "name", or
                        // getJSONObject/getString throw. One bad element discards the whole list.
                        // For example, three cities where the second lacks "name" produce no list
                        // at all.
                        JSONObject tmpJson = arr.getJSONObject(i);
                        MDSCityInfo  info = new MDSCityInfo();
                        info.cityId = tmpJson.getString("id");
                        info.cityName = tmpJson.getString("name");
                        cityInfoList.add(info);
                    }
                    return cityInfoList;
                }else{
                    return cityInfoList;
                }
            }
        }catch (JSONException e){
            CustomLog.e(tag," MDSGetCitysInfo invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }



}
