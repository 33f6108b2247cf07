/*
 * Fetches a hospital's departments as a two-level tree of top-level departments, each holding its
 * sub-departments. appGetDepartment posts the token and hospital id to the listdepts endpoint
 * through exec. parseContentBody walks the "data" array and builds one MDSDepartmentInfoA per
 * element. It fills that object's infoBlist from the element's "child" array. A null reply or any
 * malformed field becomes InvalidateResponseException.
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
 获取科室信息
 */
public abstract class MDSAppGetDepartments extends MDSAbstractBusinessData<List<MDSDepartmentInfoA>> {
    private String tag = MDSAppGetDepartments.class.getName();

    /**
     * Returns -3 without sending anything when the body cannot be built; otherwise it returns
     * exec's result.
     */
    public int appGetDepartment(String token, String hospitalId) {

        CustomLog.d(tag, "MDSAppGetDepartments hospitalId = " + hospitalId);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/listdepts");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("hospitalId", hospitalId);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());

    }



    @Override
    protected List<MDSDepartmentInfoA> parseContentBody(JSONObject jo) throws InvalidateResponseException {

        try {
            if (jo == null) {
                CustomLog.e(tag, "MDSGetDepartmentInfo jo == null");
                throw  new InvalidateResponseException();
            } else {
                CustomLog.d(tag, jo.toString());
                List<MDSDepartmentInfoA> departmentInfoList = new ArrayList<MDSDepartmentInfoA>();
                // A missing or non-array "data" yields an empty list, not an exception.
                JSONArray arr = jo.optJSONArray("data");
                if (arr != null) {
                    for (int i = 0;i < arr.length(); i++){
                        // Each top-level element must be an object carrying "id" and "name". A
                        // failure on any element aborts the whole parse.
                        JSONObject tmpJson = arr.getJSONObject(i);
                        MDSDepartmentInfoA info = new MDSDepartmentInfoA();
                        info.class_a_departmentId = tmpJson.getString("id");
                        info.class_a_departmentName = tmpJson.getString("name");

                        // "child" is fetched with getString and reparsed as a new JSONArray. It
                        // must therefore be present, and its string form must parse as a JSON
                        // array. Otherwise a JSONException fails the entire reply, even for a
                        // parent with no children.
                        JSONArray arr_b = new JSONArray(tmpJson.getString("child"));
                        if (arr_b != null) {
                            for (int j = 0; j < arr_b.length(); j++) {
                                JSONObject tmpjson_b = arr_b.getJSONObject(j);
                                MDSDepartmentInfoB info_b = new MDSDepartmentInfoB();
                                // Each sub-department also needs "id" and "name". For example, a
                                // "child" of [{id,name},{id}] throws on the second item and no
                                // list is returned.
                                info_b.departmentId = tmpjson_b.getString("id");
                                info_b.departmentName = tmpjson_b.getString("name");
                                // Children are appended in reply order, so a "child" of two items
                                // leaves infoBlist with two entries.
                                info.infoBlist.add(info_b);
                                System.out.println(info.infoBlist.size());
                            }
                        }
                        // A parent is added only after all of its children have been read.
                        departmentInfoList.add(info);
                    }
                    return departmentInfoList;
                }else{
                    return departmentInfoList;
                }
            }
        }catch (JSONException e){
            // JSONExceptions from parents and children alike are turned into
            // InvalidateResponseException.
            CustomLog.e(tag," MDSGetDepartmentInfo invalidate reponse");
            throw new InvalidateResponseException();
        }
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }




}
