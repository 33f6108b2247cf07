/*
 * Requests the fan-type list for a wind farm and parses it leniently into MDSFanTypes records.
 * appgetfantypes posts the token and wind farm id through exec and returns nothing to its caller.
 * parseContentBody never throws. A null reply, a missing "data" array and non-object elements only
 * shorten the result, down to an empty list.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSFanTypes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
风机厂型
 */

public class MDSAppGetFanTypes  extends  MDSAbstractBusinessData<List<MDSFanTypes>>{

    /**
     * exec's result is not passed back to the caller.
     */
    public void appgetfantypes(String token, String windFarmId) {

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/hosp/listfantypes");
        JSONObject json = new JSONObject();
        // A JSONException while filling the body is swallowed, and the request is still sent with
        // whichever fields were put.
        try {
            json.put("token", token);
            json.put("windFarmId", windFarmId);
        } catch (JSONException e) {

        }
        exec(sb.toString(), json.toString());
    }

    @Override
    protected List<MDSFanTypes> parseContentBody(JSONObject jo) {
        List<MDSFanTypes> fantypesList = new ArrayList<MDSFanTypes>();
        if (jo != null) {
            JSONArray arr = jo.optJSONArray("data");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // optJSONObject yields null for elements that are not objects, and those are
                    // skipped instead of failing the whole list.
                    JSONObject tmpJson = arr.optJSONObject(i);
                    if (tmpJson == null) {
                        continue;
                    }
                    MDSFanTypes info = new MDSFanTypes();
                    // optString substitutes a default for a missing "id" or "name", so a record is
                    // added even when those fields are absent.
                    info.id = tmpJson.optString("id");
                    info.name = tmpJson.optString("name");
                    fantypesList.add(info);
                }
                return fantypesList;
            } else {
                return fantypesList;
            }
        }
        return fantypesList;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }

}
