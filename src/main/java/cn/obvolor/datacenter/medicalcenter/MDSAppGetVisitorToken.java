/*
 * Obtains a visitor token. getVisitorToken posts an empty JSON object to user/app/vistor via exec.
 * parseContentBody copies "token" and "validityTime" from the reply's "data" object into an
 * MDSVisitorInfo.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSVisitorInfo;

import org.json.JSONObject;

/*
获取游客token
 */
public abstract class MDSAppGetVisitorToken extends MDSAbstractBusinessData<MDSVisitorInfo> {

    public void getVisitorToken(){
        JSONObject jsonObject = new JSONObject();

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/app/vistor");

        // exec's return value is not passed on to the caller.
        exec(sb.toString(), jsonObject.toString());
    }

    @Override
    protected MDSVisitorInfo parseContentBody(JSONObject jo) {

        JSONObject json = jo.optJSONObject("data");
        MDSVisitorInfo visitorInfo = new MDSVisitorInfo();
        // Without a "data" object, an MDSVisitorInfo with neither field set is still returned
        // rather than null.
        if(json!=null) {
            visitorInfo.token = json.optString("token");
            // optLong gives 0 when "validityTime" is missing or cannot be read as a number.
            visitorInfo.validityTime = json.optLong("validityTime");
        }
        return visitorInfo;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
