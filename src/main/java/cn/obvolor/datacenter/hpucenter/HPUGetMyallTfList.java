/*
 * Fetches transfer records for a token from "hpu/transfer/list" and maps each object in the
 * reply's "data" array to a TFInfo, returning a list that may be empty but is never null. Every
 * TFInfo field, state included, is read as a string, with "" for absent keys.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetMyallTfList extends MDSAbstractBusinessData<List<TFInfo>> {
    public void getList(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any put failure is ignored and the request still goes out.
            jsonObject.put("token", token);
        } catch (JSONException e) {

        }
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/transfer/list",
                jsonObject.toString());
    }

    @Override
    protected List<TFInfo> parseContentBody(JSONObject jo) {

        JSONArray array = jo.optJSONArray("data");
        List<TFInfo> mList = new ArrayList<TFInfo>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject tfJson = array.optJSONObject(i);
                // A TFInfo is built for every entry but added only when the entry is an object, so
                // non-object entries drop out of the list.
                TFInfo info = new TFInfo();
                if (tfJson != null) {
                    info.id = tfJson.optString("id");
                    info.patientName = tfJson.optString("patientName");
                    info.state = tfJson.optString("state");
                    info.transferHosp = tfJson.optString("transferHosp");
                    info.transferDept = tfJson.optString("transferDept");
                    info.expertName = tfJson.optString("expertName");
                    // The reply key "schedulDate" fills transferSchedulDate.
                    info.transferSchedulDate = tfJson.optString("schedulDate");
                    info.transferRangeFlg = tfJson.optString("transferRangeFlg");
                    info.sectionType = tfJson.optString("sectionType");
                    info.confirmDate = tfJson.optString("confirmDate");
                    mList.add(info);
                }
            }

            // Same list as the final return, which also covers a missing "data".
            return mList;

        }
        return mList;
    }

    @Override
    protected Parser getParser() {

        return new HpuParser();
    }
}
