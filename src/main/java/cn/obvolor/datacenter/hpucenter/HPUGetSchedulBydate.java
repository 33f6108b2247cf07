/*
 * Fetches schedule slots for one department and date from "hpu/seek/listschedulsbydate" and maps
 * each object in the reply's "data" array to a SchedulInfo. getschedulBydate sends token, deptId
 * and schedulDate through the inherited exec. parseContentBody returns a list that is empty when
 * "data" is absent, not an array, or holds no objects.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.SchedulInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetSchedulBydate extends
        MDSAbstractBusinessData<List<SchedulInfo>> {
    private  String TAG = HPUGetSchedulBydate.class.getName();

    public void getschedulBydate(String token, String deptId,
            String schedulDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The three values go in as strings; a failing put is ignored and the request is still
            // sent.
            jsonObject.put("token", token);
            jsonObject.put("deptId", deptId);
            jsonObject.put("schedulDate", schedulDate);
        } catch (JSONException e) {

        }

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/seek/listschedulsbydate",
                jsonObject.toString());

    }

    @Override
    protected List<SchedulInfo> parseContentBody(JSONObject jo) {
        List<SchedulInfo> mList = new ArrayList<SchedulInfo>();
        // "data" is looked up twice, and the second lookup returns the same array as the first.
        if (jo.optJSONArray("data") != null) {
            JSONArray tmarArray = jo.optJSONArray("data");
            if (tmarArray.length() > 0) {
                for (int i = 0; i < tmarArray.length(); i++) {
                    JSONObject tmpJson = tmarArray.optJSONObject(i);
                    // Entries that are not objects add nothing, so the list can be shorter than
                    // the array.
                    if (tmpJson != null) {

                        SchedulInfo info = new SchedulInfo();
                        // "id" fills schedulId and "rangeNumber" fills range. Every field, counts
                        // such as num and curNum included, stays a string with "" when absent.
                        info.schedulId = tmpJson.optString("id");
                        info.range = tmpJson.optString("rangeNumber");
                        info.num = tmpJson.optString("num");
                        info.curNum = tmpJson.optString("curNum");
                        info.status = tmpJson.optString("status");
                        info.userNames = tmpJson.optString("userNames");
                        // The reply key is read with the spelling "enableFLg"; a differently
                        // spelled key in the reply would leave this field "".
                        info.enableFLg = tmpJson.optString("enableFLg");
                        mList.add(info);

                    }

                }
                return mList;
            }

        }
        return mList;
    }

    @Override
    protected Parser getParser() {

        return new HpuParser();
    }
}
