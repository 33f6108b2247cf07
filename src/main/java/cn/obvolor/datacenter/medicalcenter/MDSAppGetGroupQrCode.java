/*
 * Asks the service for a group's QR code through the group/updateqrcode endpoint and passes the
 * reply JSON through unparsed. appGetGroupQrCode posts the token and group id via exec.
 * parseContentBody returns the object it is given.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import org.json.JSONObject;

/*

群二维码图片链接
 */

public abstract class MDSAppGetGroupQrCode extends MDSAbstractBusinessData<JSONObject>{
    private String tag = MDSAppGetGroupQrCode.class.getName();

    /**
     * Returns -3 when the body cannot be built; otherwise it returns exec's result.
     */
    public int appGetGroupQrCode (String token, String groupId) {

        CustomLog.d(tag, "appGetGroupQrCode groupId = " + groupId);

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("group/updateqrcode");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("groupId", groupId);
        } catch (Exception e) {
            return -3;
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected JSONObject parseContentBody(JSONObject jo) {

        // A null reply is only logged, and null is still returned to the caller.
        if (jo == null) {
            CustomLog.e(tag, "appGetGroupQrCode jo == null");
        }
        return jo;
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }

}
