/*
 * Requests the token holder's consultation records for one schedule date and splits the reply into
 * two lists. getallList sends token and schedulDate to "hpu/seek/listallselfbydate" through the
 * inherited exec. parseContentBody reads "seekList" into seekInfos and "cslList" into cslInfos on
 * one MyAllCslListInfo, using the same field-by-field copy into CSLInfo for both. A missing "data"
 * returns the empty result, and a missing array leaves only its own list untouched.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.hpucenter.data.MyAllCslListInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetMyAllListByDate extends
        MDSAbstractBusinessData<MyAllCslListInfo> {
    private String TAG = HPUGetMyAllListByDate.class.getName();

    /**
     * The date string is passed through unchanged, with no format check here. A failing put is
     * ignored and the request still goes out.
     */
    public void getallList(String token, String schedulDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("schedulDate", schedulDate);
        } catch (JSONException e) {

        }
        // The path is appended directly to the configured base URL.
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/seek/listallselfbydate",
                jsonObject.toString());
    }

    @Override
    protected MyAllCslListInfo parseContentBody(JSONObject jo) {
        // The result is created before any check, so a reply without "data" still yields a
        // non-null MyAllCslListInfo whose lists keep their initial state.
        MyAllCslListInfo info = new MyAllCslListInfo();
        JSONObject jsonobj = jo.optJSONObject("data");
        if (jsonobj != null) {
            // Object entries of "seekList" fill seekInfos and non-object entries are skipped, so a
            // position in the list need not match the index in the array.
            JSONArray tmpJson = jsonobj.optJSONArray("seekList");
            if (tmpJson != null) {
                int length = tmpJson.length();
                if (length > 0) {
                    for (int j = 0; j < length; j++) {
                        CSLInfo seekinfo = new CSLInfo();
                        JSONObject optJSONObject = tmpJson.optJSONObject(j);
                        if (optJSONObject != null) {
                            // The JSON key "rangeNumber" fills range. The three times are read as
                            // longs that default to 0, while ids and counts such as curNum stay
                            // strings that default to "".
                            seekinfo.range = optJSONObject
                                    .optString("rangeNumber");
                            seekinfo.id = optJSONObject.optString("id");
                            seekinfo.state = optJSONObject.optInt("state");

                            seekinfo.schedulDate = optJSONObject
                                    .optString("schedulDate");
                            seekinfo.curNum = optJSONObject.optString("curNum");
                            seekinfo.dtId = optJSONObject.optString("dtId");
                            seekinfo.dtName = optJSONObject.optString("dtName");
                            seekinfo.cslStartTime = optJSONObject
                                    .optLong("cslStartTime");
                            seekinfo.cslEndTime = optJSONObject
                                    .optLong("cslEndTime");
                            seekinfo.curSystemTime = optJSONObject
                                    .optLong("curSystemTime");
                            seekinfo.requestNubeNumber = optJSONObject
                                    .optString("requestNubeNumber");
                            seekinfo.requestHosp = optJSONObject
                                    .optString("requestHosp");
                            seekinfo.requestDep = optJSONObject
                                    .optString("requestDep");
                            seekinfo.requestName = optJSONObject
                                    .optString("requestName");
                            seekinfo.responseNubeNumber = optJSONObject
                                    .optString("responseNubeNumber");
                            seekinfo.responseName = optJSONObject
                                    .optString("responseName");
                            seekinfo.responseDep = optJSONObject
                                    .optString("responseDep");
                            seekinfo.responseHosp = optJSONObject
                                    .optString("responseHosp");
                            seekinfo.patientName = optJSONObject
                                    .optString("patientName");
                            // "chief" is URL-decoded: "a%20b+c" becomes "a b c", because '+' also
                            // turns into a space. An absent key decodes from "" to "". A malformed
                            // escape such as "%G1" makes decode throw IllegalArgumentException,
                            // which leaves this method with no result.
                            seekinfo.chief = URLDecoder
                                    .decode(optJSONObject.optString("chief"));
                            seekinfo.meetingNo = optJSONObject
                                    .optString("meetingNo");
                            seekinfo.groupId = optJSONObject.optString("groupId");
                            info.seekInfos.add(seekinfo);
                        }

                    }

                }
            }

            // "cslList" is parsed exactly like "seekList" but goes into cslInfos. A change to the
            // key-to-field mapping has to be repeated in both loops, and in the list classes that
            // copy the same keys.
            JSONArray cslArray = jsonobj.optJSONArray("cslList");
            if (cslArray != null) {
                int length = cslArray.length();
                if (length > 0) {
                    for (int j = 0; j < length; j++) {
                        CSLInfo cslinfo = new CSLInfo();
                        JSONObject optJSONObject = cslArray.optJSONObject(j);
                        if (optJSONObject != null) {
                            cslinfo.range = optJSONObject
                                    .optString("rangeNumber");
                            cslinfo.id = optJSONObject.optString("id");
                            cslinfo.state = optJSONObject.optInt("state");

                            cslinfo.schedulDate = optJSONObject
                                    .optString("schedulDate");
                            cslinfo.curNum = optJSONObject.optString("curNum");
                            cslinfo.dtId = optJSONObject.optString("dtId");
                            cslinfo.dtName = optJSONObject.optString("dtName");
                            cslinfo.cslStartTime = optJSONObject
                                    .optLong("cslStartTime");
                            cslinfo.cslEndTime = optJSONObject
                                    .optLong("cslEndTime");
                            cslinfo.curSystemTime = optJSONObject
                                    .optLong("curSystemTime");
                            cslinfo.requestNubeNumber = optJSONObject
                                    .optString("requestNubeNumber");
                            cslinfo.requestHosp = optJSONObject
                                    .optString("requestHosp");
                            cslinfo.requestDep = optJSONObject
                                    .optString("requestDep");
                            cslinfo.requestName = optJSONObject
                                    .optString("requestName");
                            cslinfo.responseNubeNumber = optJSONObject
                                    .optString("responseNubeNumber");
                            cslinfo.responseName = optJSONObject
                                    .optString("responseName");
                            cslinfo.responseDep = optJSONObject
                                    .optString("responseDep");
                            cslinfo.responseHosp = optJSONObject
                                    .optString("responseHosp");
                            cslinfo.patientName = optJSONObject
                                    .optString("patientName");
                            // Same decoding and failure behaviour as for the seekList entries.
                            cslinfo.chief = URLDecoder
                                    .decode(optJSONObject.optString("chief"));
                            cslinfo.meetingNo = optJSONObject
                                    .optString("meetingNo");
                            cslinfo.groupId = optJSONObject.optString("groupId");
                            info.cslInfos.add(cslinfo);
                        }

                    }

                }
            }
        }

        // Either list may be empty; the result object comes back in every case except a decode
        // failure.
        return info;
    }

    @Override
    protected Parser getParser() {
        // Same parser type as the other request classes.
        return new HpuParser();
    }
}
