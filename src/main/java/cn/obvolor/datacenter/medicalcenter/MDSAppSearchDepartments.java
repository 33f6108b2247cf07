/*
 * Searches a hospital's departments by text and returns the matches as a two-level tree.
 * appSearchDepartment posts the token, hospital id and search content to user/hosp/searchdepts via
 * exec. parseContentBody builds one MDSDepartmentInfoA per "data" element and fills its infoBlist
 * from that element's "child" array. A null reply or a malformed element throws
 * InvalidateResponseException; a missing "data" yields an empty list.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoA;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoB;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 科室搜索
 */
public abstract class MDSAppSearchDepartments extends MDSAbstractBusinessData<List<MDSDepartmentInfoA>> {
    private String tag = MDSAppGetDepartments.class.getName();

    /**
     * Returns -3 when any of the three fields cannot be added; otherwise it returns exec's result.
     */
    public int appSearchDepartment(String token, String hospitalId, String content) {

        CustomLog.d(tag, "MDSAppSearchDepartments hospitalId = " + hospitalId + "content =" + content);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/searchdepts");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("hospitalId", hospitalId);
            json.put("content", content);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());

    }



    @Override
    protected List<MDSDepartmentInfoA> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSSearchDepartments jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSDepartmentInfoA> departmentInfoList = new ArrayList<MDSDepartmentInfoA>();
                JSONArray arr = jo.optJSONArray("data");
                if (arr != null) {
                    for (int i = 0;i < arr.length(); i++){
                        // Each top-level element must be an object with "id" and "name"; a failure
                        // on any one aborts the whole result.
                        JSONObject tmpJson = arr.getJSONObject(i);
                        MDSDepartmentInfoA info = new MDSDepartmentInfoA();
                        info.class_a_departmentId = tmpJson.getString("id");
                        info.class_a_departmentName = tmpJson.getString("name");

                        // "child" is optional here. optJSONArray yields null when it is absent or
                        // not an array, and the parent is then kept with no sub-departments.
                        JSONArray arr_b = tmpJson.optJSONArray("child");
                        if (arr_b != null) {
                            for (int j = 0; j < arr_b.length(); j++) {
                                // Any child that is present must be an object with "id" and
                                // "name". For example, children [{id,name},{id}] throw on the
                                // second item and the whole search result is lost.
                                JSONObject tmpjson_b = arr_b.getJSONObject(j);
                                MDSDepartmentInfoB info_b = new MDSDepartmentInfoB();
                                info_b.departmentId = tmpjson_b.getString("id");
                                info_b.departmentName = tmpjson_b.getString("name");
                                // Children are appended to the parent's infoBlist in reply order
                                // before the parent itself joins the list.
                                info.infoBlist.add(info_b);
                            }
                        }
                        departmentInfoList.add(info);
                    }
                    return departmentInfoList;
                }else{
                    return departmentInfoList;
                }
            }
        }catch (JSONException e){
            // JSONExceptions from any level are logged and rethrown as
            // InvalidateResponseException.
            CustomLog.e(tag," MDSSearchDepartments invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }




}
