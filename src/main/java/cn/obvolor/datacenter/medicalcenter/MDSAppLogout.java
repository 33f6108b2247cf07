/*
 * Logs the user out by posting the token to user/app/logout via exec. The class overrides only
 * getParser, so reading the reply is left to the base class or to a subclass of this abstract
 * class.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import org.json.JSONObject;

/*
退出登录
 */
public abstract  class MDSAppLogout extends MDSAbstractBusinessData<JSONObject>{
    private String tag = MDSAppLogout.class.getName();

    /**
     * Returns -3 if the token cannot be put into the body; otherwise it returns exec's result.
     */
    public int appLogout(String token) {

        CustomLog.d(tag, "appLogout");

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/app/logout");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
